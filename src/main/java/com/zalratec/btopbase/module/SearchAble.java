/*
 * Requires implementers to supply a single name string through getName.
 */
package com.zalratec.btopbase.module;

/**
 * 可搜索实体
 *
 */

public interface SearchAble {
    public String getName() ;
}
