package com.zalratec.btopbase;

/**
 * Generated data-binding resource ids.
 */
public class BR {
    /**
     * Id 0 is reserved to mean every bindable property at once.
     */
    public static final int _all = 0;

}
