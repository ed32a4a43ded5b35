// Stand-in for the Alibaba NUI speech SDK's AsrResult (com.alibaba.idst.nui, not served): one recognition result,
// asrResult being the gateway's JSON ({"header":{...},"payload":{"result":text,...}}).
package com.alibaba.idst.nui;

public class AsrResult {
    public boolean finish;
    public int resultCode;
    public String asrResult;
}
