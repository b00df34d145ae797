/*
 * Plain holder pairing a request header with a string body; both start null and nothing here
 * checks or encodes them.
 */
package com.dorterex.dorterexClient;

public class FtDataInfo {

    private ReqHeader header;

    private String body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
