/*
 * Builds and sends an encrypted report to an HTTP endpoint. Callers first set a ReqHeader, a body
 * string and an RSA public key, then call postRequest. That method encrypts the JSON body under a
 * fresh AES key, RSA-encrypts that key into the header, wraps both in an FtDataInfo, and posts it
 * as one form field using the configured timeouts.
 */
package com.dorterex.dorterexClient;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FtClient {

    /**
     * Default target; setEndPoint replaces it per client.
     */
    private String endPoint = "http://203.0.113.10:8080/CloudUIP/szrService/doInvoke";

    private ReqHeader reportHeader;

    private String reportBody;

    /**
     * The three timeouts start from HttpUtil defaults and are passed to HttpUtil.post unchanged.
     */
    private Integer socketTimeout = HttpUtil.DEFAULT_SOCKETTIMEOUT_MS;

    private Integer connectTimeout = HttpUtil.DEFAULT_CONNECTTIMEOUT_MS;

    private Integer connectionRequestTimeout = HttpUtil.DEFAULT_CONNECTIONREQUESTTIMEOUT_MS;

    private String publicKey;

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    /**
     * 报送数据
     */
    public String postRequest() throws Exception {

        String result = "参数错误";

        // When checkParam is false, the fixed message above is returned and nothing is sent.
        if (checkParam()) {

            FtDataInfo ftDataInfo = new FtDataInfo();

            //接入方未设置inTime时，使用当前时间
            if ("".equals(this.reportHeader.getInTime())) {
                this.reportHeader.setInTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            }
            // reportBody is a String, so it becomes a quoted JSON literal: abc becomes "abc" with
            // quotes.
            String body = JSON.toJSONString(this.getReportBody());
            //报文体用随机AES密钥加密，AES密钥再用RSA公钥加密后放入报文头
            String key = AESUtil.getAutoCreateAESKey();
            ftDataInfo.setBody(AESUtil.encryptByAES(body, key));
            // This overwrites the key on the shared header and needs publicKey set first.
            this.getReportHeader().setKey(RsaUtils.RSAEncodeByPublicKey(this.publicKey, key));
            ftDataInfo.setHeader(reportHeader);
            Map<String, Object> paramMap = new HashMap<>();
            // The header and the body ciphertext are serialized together into the single
            // ftRequestInfo field.
            paramMap.put("ftRequestInfo", JSON.toJSONString(ftDataInfo));


            result = HttpUtil.post(this.endPoint, paramMap, this.getSocketTimeout(), this.getConnectTimeout(), this.getConnectionRequestTimeout());

        }
        return result;
    }

    private boolean checkParam() {
        return true;
    }


    public Integer getSocketTimeout() {
        return socketTimeout;
    }

    public void setSocketTimeout(Integer socketTimeout) {
        this.socketTimeout = socketTimeout;
    }


    public Integer getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(Integer connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public Integer getConnectionRequestTimeout() {
        return connectionRequestTimeout;
    }

    public void setConnectionRequestTimeout(Integer connectionRequestTimeout) {
        this.connectionRequestTimeout = connectionRequestTimeout;
    }

    public ReqHeader getReportHeader() {
        return reportHeader;
    }

    public void setReportHeader(ReqHeader reportHeader) {
        this.reportHeader = reportHeader;
    }

    public String getReportBody() {
        return reportBody;
    }

    public void setReportBody(String reportBody) {
        this.reportBody = reportBody;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
