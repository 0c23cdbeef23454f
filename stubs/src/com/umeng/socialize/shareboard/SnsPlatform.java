// Stand-in for the Umeng share SDK (a share and sign-in service, not served): sharing stays on this machine.
package com.umeng.socialize.shareboard;

/** A platform entry of the share board. */
public class SnsPlatform {
}
