package app.api;

/*Url常量*/
public class UrlConstants {

    /*认养简介*/
    public static final String ADOPT_DESC_URL = "http://service.example/index.php/Index/mobile/adoptDesc";
    /*申请条件*/
    public static final String APPLY_CONDITION_URL = "http://service.example/index.php/Index/mobile/applyCondition";
    /*认宠须知*/
    public static final String APPLY_KNOWLEDGE_URL = "http://service.example/index.php/Index/mobile/applyKnowledge";
    /*认宠协议*/
    public static final String APPLY_AGREEMENT_URL = "http://service.example/index.php/Index/mobile/applyAgreement";
    /*邮寄说明*/
    public static final String ADOPT_SEND_DESC_URL = "http://service.example/index.php/Index/mobile/adoptSendDesc";
    /*估价标准*/
    public static final String PET_PRICE_STANDARD_URL = "http://service.example/index.php/Index/mobile/petPriceStandard";
    /*视频播放地址*/
    public static final String VIDEO_PLAYER_URL = "http://service.example/index.php/Index/mobile/videoPlayer";
    /*用户协议*/
    public static final String AGREEMENT_URL = "http://service.example/index.php/Index/mobile/agreement";
    /*寄养申请*/
    public static final String FOSTER_APPLY_URL = "http://service.example/index.php/Index/mobile/fosterApply";
    /*寄养须知*/
    public static final String FOSTER_RULE_URL = "http://service.example/index.php/Index/mobile/fosterRule";

    /*隐私策略*/
    public static final String PRIVACY_URL = "http://service.example/index.php/Index/index/privacy";


}
