/*
 * Builds fixed display data as a new list on each call, so a caller can change a returned list
 * without affecting later calls. It also turns raw values into display text. findCategory falls
 * back to getCategories when given no list, toNodeFiles splits a comma-joined string into file
 * entries, and formatAddress and getPayChannelName turn an address record or a channel code into a
 * label.
 */
package app.util;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.KeyValue;
import com.zentavio.mobile.domain.MallCategory;
import com.zentavio.mobile.domain.NodeFile;
import com.zentavio.mobile.domain.PetIntroCate;
import com.zentavio.mobile.domain.RechargeBonus;
import com.zentavio.mobile.domain.UserAddress;

import java.util.ArrayList;
import java.util.List;

public class CommonData {

    /**
     * Returns ten categories with ids 0 to 9 in id order. The first entry, id 0, is also what
     * findCategory returns when no id matches.
     */
    public static List<MallCategory> getCategories() {
        List<MallCategory> categories = new ArrayList<>();
        categories.add(new MallCategory(0, "通用", R.drawable.icon_ab_cate_normal));
        categories.add(new MallCategory(1, "主粮", R.drawable.icon_ab_cate_food));
        categories.add(new MallCategory(2, "零食", R.drawable.icon_ab_cate_lingshi));
        categories.add(new MallCategory(3, "营养保健", R.drawable.icon_ab_cate_baojian));
        categories.add(new MallCategory(4, "医疗护理", R.drawable.icon_ab_cate_yiliao));
        categories.add(new MallCategory(5, "洗澡美容", R.drawable.icon_ab_cate_bath));
        categories.add(new MallCategory(6, "寄养喂养", R.drawable.icon_ab_cate_jiyang));
        categories.add(new MallCategory(7, "训练娱乐", R.drawable.icon_ab_cate_sand));
        categories.add(new MallCategory(8, "环境清洁", R.drawable.icon_ab_cate_qingjie));
        categories.add(new MallCategory(9, "狗狗用品", R.drawable.icon_ab_cate_yongpin));

        return categories;
    }




    /**
     * 获取狗狗相关介绍分类
     */
    public static List<PetIntroCate> getPetIntroCates() {
        List<PetIntroCate> cates = new ArrayList<>();

        return cates;
    }



    /**
     * 获取狗狗认主的知识级别
     */
    public static List<KeyValue> getPetKnowledgeLevels() {
        List<KeyValue> levels = new ArrayList<>();
        levels.add(new KeyValue("养狗小白", "从来没有养过狗"));
        levels.add(new KeyValue("养狗新手", "养狗时间不超过半年或者狗狗知识相对匮乏"));
        levels.add(new KeyValue("养狗达人", "养狗时间超过半年，有基本的养狗知识及经验"));
        levels.add(new KeyValue("养狗元老", "养狗多年，养过多只狗，能熟练解决养狗过程中常见问题"));
        levels.add(new KeyValue("养狗专家", "宠物行业从业人员，有专业的养狗知识及经验"));

        return levels;
    }



    /**
     * 获取狗狗服务说明列表
     */
    public static List<String> getServiceNotes(int postage) {
        List<String> notes = new ArrayList();
        notes.add(new String("30天内出现狗瘟、腹膜炎、细小，或自发疾病导致死亡，免费更换同等品相一只"));
        notes.add(new String("购买狗狗后将享受一年的在线咨询服务，帮您解决养狗遇到的问题"));
        notes.add(new String("购买后将获得一年的萌宠会员，商品和服务均可享受会员折扣"));
        // The postage amount is joined into the fourth note as given, so for postage 20 the note
        // ends in "20元".
        notes.add(new String("支持自提和邮寄两种方式，同城邮寄免费，跨城收取邮寄费用" + postage + "元"));
        return notes;
    }



    /**
     * 根据id 查找分类
     */
    public static MallCategory findCategory(int cid, List<MallCategory> cates) {
        MallCategory res = null;
        // A null list falls back to the default categories, so a caller may pass null to search
        // those.
        if(null == cates) {
            cates = CommonData.getCategories();
        }
        // Linear scan that returns the first entry whose cid matches; against the defaults, cid 3
        // returns the 营养保健 entry.
        for(int i=0; i<cates.size(); i++) {
            res = cates.get(i);
            if(res.getCid() == cid) {
                return res;
            }
        }
        // When nothing matches, the first entry is returned instead of null, so cid 42 against the
        // defaults yields the id 0 entry. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        return cates.get(0);
    }


    /**
     * 字符串转为List<NodeFile>
     */
    public static List<NodeFile> toNodeFiles(String str) {
        // String.split drops trailing empty pieces, so "a.jpg,b.jpg," gives two entries, and the
        // pieces keep their order.
        String[] urls = str.split(",");
        List<NodeFile> nodeFiles = new ArrayList<>();

        NodeFile nodeFile = null;
        for(int i=0; i<urls.length; i++) {
            nodeFile = new NodeFile(urls[i]);
            nodeFiles.add(nodeFile);
        }

        return nodeFiles;
    }


    /**
     * 格式化地址显示
     */
    public static String formatAddress(UserAddress address) {
        String str = "";
        // A null address, or one whose uid is zero or less, gives an empty string rather than
        // partial text.
        if(null == address || address.getUid() <= 0) {
            return str;
        }

        // Two display lines: the district and detail, then the contact name and phone, with each
        // pair separated by a space.
        str = address.getDistrict_name() + " " + address.getAddress_detail() + "\n"
                + address.getContact_name() + " " + address.getContact_tel();

        return str;
    }


    /**
     * 将支付方式转为字符串描述
     */
    public static String getPayChannelName(int pay_channel) {
        // Starts from the wallet label, so any code other than 0 or 1, including a negative one,
        // keeps it.
        String name = "萌宠钱包";
        if(pay_channel == 0) {
            name = "支付宝支付";

        } else if(pay_channel == 1) {
            name = "微信支付";

        }
        return name;
    }


    /**
     * 获取充值方案
     */
    public static List<RechargeBonus> getRechargeBonuses() {
        List<RechargeBonus> data = new ArrayList<>();

        // Four fixed plans, ordered by their first argument from 500 up to 5000.
        data.add(new RechargeBonus(500, 35, 5));
        data.add(new RechargeBonus(1000, 80, 12));
        data.add(new RechargeBonus(2000, 180, 12));
        data.add(new RechargeBonus(5000, 500, -1));

        return data;
    }
}
