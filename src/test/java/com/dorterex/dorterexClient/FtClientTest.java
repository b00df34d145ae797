/*
 * Runs a local server process on port 18080, reads the public key it prints, posts a body through
 * FtClient, then checks the decrypted reply and the header's time field.
 */
package com.dorterex.dorterexClient;

import org.junit.Test;

import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FtClientTest {

    @Test
    public void postRequestReportsTheBody() throws Exception {
        Process server = new ProcessBuilder("java", "stubs/ReportServer.java", "18080").start();
        try {
            FtClient client = new FtClient();
            client.setEndPoint("http://127.0.0.1:18080/");
            // Blocks until the server prints its key; the server prints it only after starting, so
            // the server is already listening when this returns.
            client.setPublicKey(new Scanner(server.getInputStream()).nextLine());
            client.setReportHeader(new ReqHeader());
            client.setReportBody("{\"名\":1}");
            assertEquals("\"{\\\"名\\\":1}\"", client.postRequest());
            // postRequest must fill inTime on the header object passed in with exactly fourteen
            // digits.
            assertTrue(client.getReportHeader().getInTime().matches("\\d{14}"));
        } finally {
            // Runs even when an assertion fails, so the server process stops and port 18080 is
            // freed.
            server.destroy();
        }
    }
}
