// Stand-in for the Alibaba NUI speech SDK's KwsResult (com.alibaba.idst.nui, not served): a wake-word result; the
// stand-in spots no wake words, so it never makes one.
package com.alibaba.idst.nui;

public class KwsResult {
    public String kws;
}
