// Stand-in for the report service: answers each report with the body it decrypts.
import com.sun.net.httpserver.HttpServer;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ReportServer {

    public static void main(String[] args) throws Exception {
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String answer;
            try {
                String form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), UTF_8), UTF_8);
                String body = form.replaceAll("ftRequestInfo=.*\"body\":\"([^\"]*)\".*", "$1");
                String key = form.replaceAll(".*\"key\":\"([^\"]*)\".*", "$1");
                Cipher rsa = Cipher.getInstance("RSA");
                rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
                Cipher aes = Cipher.getInstance("AES");
                aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(rsa.doFinal(Base64.getDecoder().decode(key))), "AES"));
                answer = new String(aes.doFinal(Base64.getDecoder().decode(body)), UTF_8);
            } catch (Exception e) {
                answer = e.toString();
            }
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(answer.getBytes(UTF_8));
            exchange.close();
        });
        server.start();
        System.out.println(Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
    }
}
