/*
 * Holds the server addresses the client calls, as public static final strings with no methods and
 * no mutable state. Every constant except the three token URLs near the end appends a route name
 * to apiRouteBase, so each one points at the same PHP entry script and carries its route in the r
 * query parameter. Because each value is a compile-time constant, Java copies it into every class
 * that reads it, so an edit here reaches callers only once they are recompiled too.
 */
package app.api;

/**
 * Declares only static constants, so callers read the fields directly and never need an instance,
 * though Java still supplies an implicit public constructor.
 */
public class ApiEndpoints {

    // 基础API路径
    public static final String apiRouteBase = "https://api.example/API/index.php?r=";

    // 基础功能
    public static final String pageInfoIndex = apiRouteBase + "pageInfo/index";
    public static final String noteIndex = apiRouteBase + "note/index";
    public static final String noteCreate = apiRouteBase + "note/create";
    public static final String noteDelete = apiRouteBase + "note/delete";
    /**
     * The text before the slash is the prefix and the text after it is the action; forum,
     * forumPost and forumReply are distinct prefixes, so forum/index and forumPost/info differ in
     * both parts.
     */
    public static final String forumTopicList = apiRouteBase + "forum/topicList";
    public static final String forumIndex = apiRouteBase + "forum/index";
    public static final String forumPostLikeList = apiRouteBase + "forumPost/likeList";
    public static final String forumPostCreate = apiRouteBase + "forumPost/create";
    public static final String forumPostInfo = apiRouteBase + "forumPost/info";
    public static final String forumPostDelete = apiRouteBase + "forumPost/delete";
    /**
     * Liking and unliking are two separate routes rather than one toggle, so a caller picks the
     * URL for the state it wants; the capital L in unLike is part of the route text that is sent.
     */
    public static final String forumPostLike = apiRouteBase + "forumPost/like";
    public static final String forumPostUnLike = apiRouteBase + "forumPost/unLike";
    public static final String forumPostReplyList = apiRouteBase + "forumPost/replyList";
    public static final String forumUser = apiRouteBase + "forum/user";
    public static final String forumFollow = apiRouteBase + "forum/follow";
    public static final String forumUserPet = apiRouteBase + "forum/userPet";
    public static final String forumTopic = apiRouteBase + "forum/topic";

    /**
     * Built the same way as the forum routes above and resolves to ...?r=forum/followUnread.
     */
    public static final String forumFollowUnread = apiRouteBase + "forum/followUnread";

    /**
     * Reply routes use the forumReply prefix and repeat the delete, info, like and unLike actions
     * of the post routes, plus their own list and create.
     */
    public static final String forumReplyDelete = apiRouteBase + "forumReply/delete";
    public static final String forumReplyInfo = apiRouteBase + "forumReply/info";
    public static final String forumReplyList = apiRouteBase + "forumReply/list";
    public static final String forumReplyCreate = apiRouteBase + "forumReply/create";
    public static final String forumReplyLike = apiRouteBase + "forumReply/like";
    public static final String forumReplyUnLike = apiRouteBase + "forumReply/unLike";

    /**
     * consult keeps its reply action as the single camel-case action replyCreate under the same
     * prefix, not under a separate reply prefix as the forum does.
     */
    public static final String consultIndex = apiRouteBase + "consult/index";
    public static final String consultDetail = apiRouteBase + "consult/detail";
    public static final String consultDelete = apiRouteBase + "consult/delete";
    public static final String consultCreate = apiRouteBase + "consult/create";
    public static final String consultFinish = apiRouteBase + "consult/finish";
    public static final String consultReplyCreate = apiRouteBase + "consult/replyCreate";

    /**
     * Each setting route follows the same pattern, for example settingHeartBeat resolves to
     * ...?r=setting/heartBeat.
     */
    public static final String settingVersion = apiRouteBase + "setting/version";
    public static final String settingOnlineInfoUpdate = apiRouteBase + "setting/onlineInfoUpdate";
    public static final String settingHeartBeat = apiRouteBase + "setting/heartBeat";
    public static final String settingFeedback = apiRouteBase + "setting/feedback";

    /**
     * The liveRoom routes include an adoption action, which is a separate route from the adoption
     * prefix further down.
     */
    public static final String liveRoomIndex = apiRouteBase + "liveRoom/index";
    public static final String liveRoomMessageCreate = apiRouteBase + "liveRoom/messageCreate";
    public static final String liveRoomMessageRefresh = apiRouteBase + "liveRoom/messageRefresh";
    public static final String liveRoomAdoption = apiRouteBase + "liveRoom/adoption";

    /**
     * Both file routes share the nodeFile prefix and differ only in the create and delete actions.
     */
    public static final String nodeFileCreate = apiRouteBase + "nodeFile/create"; // 文件上传
    public static final String nodeFileDelete = apiRouteBase + "nodeFile/delete"; // 文件删除

    /**
     * The collect prefix provides the list, add and remove actions as index, create and delete.
     */
    public static final String collectIndex = apiRouteBase + "collect/index"; // 收藏-列表
    public static final String collectCreate = apiRouteBase + "collect/create"; // 收藏-新增
    public static final String collectDelete = apiRouteBase + "collect/delete"; // 收藏-删除

    public static final String locationDistrictList = apiRouteBase + "location/districtList"; // 所有区
    public static final String locationServiceCity = apiRouteBase + "location/serviceCity"; // 服务城市
    public static final String locationAddressList = apiRouteBase + "location/addressList"; // 地址列表
    public static final String locationAddressUpdate = apiRouteBase + "location/addressUpdate"; // 地址修改
    /**
     * addressDelete and userInfoUpdate use the same location prefix as the annotated routes just
     * above.
     */
    public static final String locationAddressDelete = apiRouteBase + "location/addressDelete";
    public static final String locationUserInfoUpdate = apiRouteBase + "location/userInfoUpdate";

    /**
     * The three knowledge routes go from category list to item list to detail, all under the
     * knowledge prefix.
     */
    public static final String knowledgeIndex = apiRouteBase + "knowledge/index"; // 知识-分类列表
    public static final String knowledgeList = apiRouteBase + "knowledge/list"; // 知识-列表
    public static final String knowledgeDetail = apiRouteBase + "knowledge/detail"; // 知识-详情

    /**
     * Login routes sit under the user prefix, while the sms prefix further down has its own
     * loginBind and loginVerify, so user/loginBind and sms/loginBind are different routes despite
     * the shared action name.
     */
    public static final String userLogin = apiRouteBase + "user/login"; // 登录
    public static final String userDownloadLog = apiRouteBase + "user/downloadLog"; // 下载日志
    public static final String userLogout = apiRouteBase + "user/logout";
    public static final String userLoginBySms = apiRouteBase + "user/loginBySms"; // 短信登录
    public static final String userLoginByThird = apiRouteBase + "user/loginByThird"; // 第三方登录
    public static final String userLoginBind = apiRouteBase + "user/loginBind"; // 绑定登录
    /**
     * Block-list routes use the userBlack prefix and follow routes use userRelation, so the two
     * relationship kinds are addressed separately.
     */
    public static final String userBlackCreate = apiRouteBase + "userBlack/create"; // 加入黑名单
    public static final String userBlackDelete = apiRouteBase + "userBlack/delete"; // 移除黑名单
    public static final String userBlackList = apiRouteBase + "userBlack/list"; // 黑名单列表
    public static final String userRelationFollow = apiRouteBase + "userRelation/follow"; // 关注
    public static final String userRelationFollowDelete = apiRouteBase + "userRelation/followDelete"; // 取消关注
    public static final String userRelationFollowList = apiRouteBase + "userRelation/followList"; // 关注列表
    public static final String userRelationFanList = apiRouteBase + "userRelation/fanList"; // 粉丝列表
    /**
     * Personal pet routes and the owner routes below share the userPet prefix, so only the action
     * name tells delete apart from ownerDelete.
     */
    public static final String userPetCreate = apiRouteBase + "userPet/create"; // 个人宠物新增
    public static final String userPetDelete = apiRouteBase + "userPet/delete"; // 个人宠物删除
    public static final String userPetUpdate = apiRouteBase + "userPet/update"; // 个人宠物修改
    public static final String userPetList = apiRouteBase + "userPet/list"; // 个人宠物列表
    public static final String userPetInfo = apiRouteBase + "userPet/info"; // 个人宠物详情
    public static final String userPetChooseCat = apiRouteBase + "userPet/chooseCat"; // 个人编辑选择猫

    public static final String userPetOwnerAdd = apiRouteBase + "userPet/ownerAdd"; // 主人添加宠物
    public static final String userPetOwnerList = apiRouteBase + "userPet/ownerList"; // 主人宠物列表
    public static final String userPetOwnerDelete = apiRouteBase + "userPet/ownerDelete"; // 主人宠物删除
    /**
     * userInfo routes cover registration, profile, chat and account binding; accountBind and
     * accountUnBind are separate routes, and the capital B in accountUnBind is part of the route
     * text that is sent.
     */
    public static final String userInfoRegUpdate = apiRouteBase + "userInfo/regUpdate"; // 注册-资料修改
    public static final String userInfoProfile = apiRouteBase + "userInfo/profile";
    public static final String userInfoUpdate = apiRouteBase + "userInfo/update";
    public static final String userInfoChat = apiRouteBase + "userInfo/chat";
    public static final String userInfoAccount = apiRouteBase + "userInfo/account"; // 我的-账号页面
    public static final String userInfoAccountUnBind = apiRouteBase + "userInfo/accountUnBind"; // 我的-解除绑定
    public static final String userInfoAccountBind = apiRouteBase + "userInfo/accountBind"; // 我的-账号绑定
    public static final String userInfoRewardPoint = apiRouteBase + "userInfo/rewardPoint"; // 打赏积分

    /**
     * All four message routes share the message prefix, for example messageReadNew resolves to
     * ...?r=message/readNew.
     */
    public static final String messageUnreadNum = apiRouteBase + "message/unreadNum";
    public static final String messageCreate = apiRouteBase + "message/create";
    public static final String messageReadNew = apiRouteBase + "message/readNew";
    public static final String messageHistory = apiRouteBase + "message/history";

    /**
     * Conversation listing has a single route under its own prefix.
     */
    public static final String conversationIndex = apiRouteBase + "conversation/index";

    /**
     * System notifications have a single route under the notification prefix.
     */
    public static final String notificationSystem = apiRouteBase + "notification/system";

    /**
     * shop has index and detail actions only.
     */
    public static final String shopIndex = apiRouteBase + "shop/index";
    public static final String shopDetail = apiRouteBase + "shop/detail";

    /**
     * The checkout, payByWallet and paySuccessCheck actions appear under service, petBuy, mall and
     * foster alike, so each payment flow differs only in its prefix.
     */
    public static final String serviceIndex = apiRouteBase + "service/index";
    public static final String serviceDetail = apiRouteBase + "service/detail";
    public static final String serviceCheckout = apiRouteBase + "service/checkout";
    public static final String servicePayByWallet = apiRouteBase + "service/payByWallet";
    public static final String servicePaySuccessCheck = apiRouteBase + "service/paySuccessCheck";

    /**
     * These sms routes are separate from the user login routes above even where the action name
     * matches.
     */
    public static final String smsLoginBind = apiRouteBase + "sms/loginBind"; // 绑定
    public static final String smsLoginVerify = apiRouteBase + "sms/loginVerify"; // 短信登陆验证

    /**
     * pet provides search and index, while buying uses the separate petBuy prefix below.
     */
    public static final String petSearch = apiRouteBase + "pet/search"; // 宠物搜索
    public static final String petIndex = apiRouteBase + "pet/index"; // 宠物列表

    /**
     * petBuy and mall add a checkoutBefore action ahead of checkout, which the service and foster
     * payment routes lack.
     */
    public static final String petBuyCheckoutBefore = apiRouteBase + "petBuy/checkoutBefore"; // 宠物购买前查询
    public static final String petBuyCheckout = apiRouteBase + "petBuy/checkout"; // 宠物购买-生成订单
    public static final String petBuyPaySuccessCheck = apiRouteBase + "petBuy/paySuccessCheck"; // 宠物购买-支付成功检查
    public static final String petBuyPayByWallet = apiRouteBase + "petBuy/payByWallet"; // 宠物购买-钱包支付
    public static final String petBuyIndex = apiRouteBase + "petBuy/index"; // 购买列表
    /**
     * order routes serve the general order list; refunds use the orderRefund prefix and foster
     * orders use orderFoster.
     */
    public static final String orderIndex = apiRouteBase + "order/index"; // 订单列表
    public static final String orderDelete = apiRouteBase + "order/delete";
    public static final String orderAdoption = apiRouteBase + "order/adoption";

    public static final String orderDetail = apiRouteBase + "order/detail";
    public static final String orderReceive = apiRouteBase + "order/receive";
    /**
     * Refund info and create sit under orderRefund, not under order.
     */
    public static final String orderRefundInfo = apiRouteBase + "orderRefund/info";
    public static final String orderRefundCreate = apiRouteBase + "orderRefund/create";
    /**
     * mall repeats the payment trio with its own prefix, for example mallPayByWallet resolves to
     * ...?r=mall/payByWallet.
     */
    public static final String mallIndex = apiRouteBase + "mall/index";
    public static final String mallCheckoutBefore = apiRouteBase + "mall/checkoutBefore";
    public static final String mallCheckout = apiRouteBase + "mall/checkout";
    public static final String mallPayByWallet = apiRouteBase + "mall/payByWallet";
    public static final String mallPaySuccessCheck = apiRouteBase + "mall/paySuccessCheck";

    /**
     * mallProductList stays under the mall prefix, while productInfo uses the product prefix.
     */
    public static final String mallProductList = apiRouteBase + "mall/productList";
    public static final String productInfo = apiRouteBase + "product/info";

    /**
     * Both product routes share the product prefix with productInfo above.
     */
    public static final String productPetBuy = apiRouteBase + "product/petBuy";
    public static final String productAttachUpdate = apiRouteBase + "product/attachUpdate";
    /**
     * The ngo prefix covers index, info and include.
     */
    public static final String ngoIndex = apiRouteBase + "ngo/index";
    public static final String ngoInfo = apiRouteBase + "ngo/info";
    public static final String ngoInclude = apiRouteBase + "ngo/include";

    /**
     * The mating routes include openChange as a single camel-case action alongside the usual
     * index, info, delete and update.
     */
    public static final String matingIndex = apiRouteBase + "mating/index";
    public static final String matingInfo = apiRouteBase + "mating/info";
    public static final String matingUser = apiRouteBase + "mating/user";
    public static final String matingDelete = apiRouteBase + "mating/delete";
    public static final String matingUpdate = apiRouteBase + "mating/update";
    public static final String matingOpenChange = apiRouteBase + "mating/openChange";

    /**
     * Reporting has a single create route.
     */
    public static final String reportCreate = apiRouteBase + "report/create";

    /**
     * foster repeats the payment trio and adds update and isShop under the same prefix.
     */
    public static final String fosterIndex = apiRouteBase + "foster/index"; // 社区寄养列表
    public static final String fosterInfo = apiRouteBase + "foster/info"; // 社区寄养详情
    public static final String fosterCheckout = apiRouteBase + "foster/checkout"; // 社区寄养支付提交
    public static final String fosterPaySuccessCheck = apiRouteBase + "foster/paySuccessCheck"; // 社区寄养支付成功检查
    public static final String fosterPayByWallet = apiRouteBase + "foster/payByWallet"; // 社区寄养钱包支付
    public static final String fosterUpdate = apiRouteBase + "foster/update"; // 社区寄养-信息修改
    /**
     * Resolves to ...?r=foster/isShop.
     */
    public static final String fosterIsShop = apiRouteBase + "foster/isShop";

    /**
     * Uses the fakeData prefix, not foster, so it resolves to ...?r=fakeData/fosterCreate.
     */
    public static final String fakeDataFosterCreate = apiRouteBase + "fakeData/fosterCreate";

    /**
     * Foster order routes use the orderFoster prefix.
     */
    public static final String orderFosterIndex = apiRouteBase + "orderFoster/index"; // 社区寄养订单列表
    public static final String orderFosterInfo = apiRouteBase + "orderFoster/info"; // 社区寄养订单详情
    public static final String orderFosterRefund = apiRouteBase + "orderFoster/refund";
    /**
     * The route text is order/fosterFinish, under the order prefix, unlike its orderFoster
     * neighbours.
     */
    public static final String orderFosterFinish = apiRouteBase + "order/fosterFinish";

    /**
     * orderPeriod covers create, address and update.
     */
    public static final String orderPeriodCreate = apiRouteBase + "orderPeriod/create";
    public static final String orderPeriodAddress = apiRouteBase + "orderPeriod/address";
    public static final String orderPeriodUpdate = apiRouteBase + "orderPeriod/update";
    /**
     * expressInfo is an action under order, while comments use the orderComment prefix.
     */
    public static final String orderExpressInfo = apiRouteBase + "order/expressInfo";
    public static final String orderCommentCreate = apiRouteBase + "orderComment/create";

    /**
     * fosterApply is a separate prefix from foster and covers index, submit and update.
     */
    public static final String fosterApplyIndex = apiRouteBase + "fosterApply/index";
    public static final String fosterApplySubmit = apiRouteBase + "fosterApply/submit";
    public static final String fosterApplyUpdate = apiRouteBase + "fosterApply/update";

    /**
     * The lucat prefix has index and detail actions.
     */
    public static final String lucatIndex = apiRouteBase + "lucat/index";
    public static final String lucatDetail = apiRouteBase + "lucat/detail";

    /**
     * Every adoption action shares the adoption prefix, so only the action part separates
     * applyInfo from applyFormInfo and applyUpdate from applyFormUpdate.
     */
    public static final String adoptionCheck = apiRouteBase + "adoption/check";
    public static final String adoptionApplyInfo = apiRouteBase + "adoption/applyInfo";
    public static final String adoptionApplyFormInfo = apiRouteBase + "adoption/applyFormInfo";
    public static final String adoptionApplyFormUpdate = apiRouteBase + "adoption/applyFormUpdate";
    public static final String adoptionApplyUpdate = apiRouteBase + "adoption/applyUpdate";
    public static final String adoptionApplySubmit = apiRouteBase + "adoption/applySubmit";
    /**
     * Resolves to ...?r=adoption/applySenderCreate.
     */
    public static final String adoptionApplySenderCreate = apiRouteBase + "adoption/applySenderCreate";
    public static final String adoptionMySend = apiRouteBase + "adoption/mySend";

    /**
     * These three token URLs do not use apiRouteBase and name their own PHP scripts, so a host
     * change made in apiRouteBase leaves them untouched; they have to be edited separately.
     */
    public static final String alipayPayToken = "https://api.example/API/pay/alipay/pay_token.php"; // 阿里支付access token
    public static final String wxpayPayToken = "https://api.example/API/pay/wxpay/pay_token.php"; // 微信支付access token
    /**
     * Same host as the base, but a separate script path with no r parameter.
     */
    public static final String qiniuUploadToken = "https://api.example/API/qiniu/upload_token.php"; // 七牛上传 token

    /**
     * Recharge has payBefore and paySuccessCheck but no checkout or payByWallet action.
     */
    public static final String rechargePayBefore = apiRouteBase + "recharge/payBefore"; // 充值提交前查询
    public static final String rechargePaySuccessCheck = apiRouteBase + "recharge/paySuccessCheck"; // 充值支付成功检查

    /**
     * Wallet page and transaction log share the wallet prefix.
     */
    public static final String walletIndex = apiRouteBase + "wallet/index"; // 钱包页面
    public static final String walletLogList = apiRouteBase + "wallet/logList"; // 钱包流水列表

    /**
     * withdraw covers create and list, plus fosterCheck under the same prefix.
     */
    public static final String withdrawCreate = apiRouteBase + "withdraw/create"; // 提现申请
    public static final String withdrawList = apiRouteBase + "withdraw/list"; // 提现列表
    public static final String withdrawFosterCheck = apiRouteBase + "withdraw/fosterCheck";

    // 记账

    public static final String accountBookIndex = apiRouteBase + "accountBook/index";
    /**
     * accountBook routes resolve like the rest, for example ...?r=accountBook/create.
     */
    public static final String accountBookCreate = apiRouteBase + "accountBook/create";
    /**
     * The action is sent as Statistics with a capital S, exactly as written.
     */
    public static final String accountBookStatistics = apiRouteBase + "accountBook/Statistics";
    public static final String accountBookDelete = apiRouteBase + "accountBook/delete";

    // 值班

    public static final String dutyIndex = apiRouteBase + "duty/index";
    /**
     * The duty routes list senders and adopters separately and add create and postInfo.
     */
    public static final String dutyListSender = apiRouteBase + "duty/listSender";
    public static final String dutyListAdopter = apiRouteBase + "duty/listAdopter";
    public static final String dutyCreate = apiRouteBase + "duty/create";
    public static final String dutyPostInfo = apiRouteBase + "duty/postInfo";

    /**
     * Certificate routes use the adoption prefix like the adoption routes above.
     */
    public static final String adoptionCertificateInfo = apiRouteBase + "adoption/certificateInfo";
    public static final String adoptionCertificateUpdate = apiRouteBase + "adoption/certificateUpdate";

}
