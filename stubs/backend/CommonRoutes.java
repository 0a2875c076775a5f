// Backend stand-in: the scripts every area shares, the token scripts under /API/ that answer
// plain text. The Qiniu stand-in accepts only upload tokens handed out here.
package backend;

import java.util.UUID;

public class CommonRoutes {

    public CommonRoutes(BackendServer server) {
        // 七牛上传 token
        server.route("qiniu/upload_token.php", call -> {
            String token = newToken();
            server.uploadTokens.add(token);
            return token;
        });
        // 支付 access token
        server.route("pay/alipay/pay_token.php", call -> newToken());
        server.route("pay/wxpay/pay_token.php", call -> newToken());
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
