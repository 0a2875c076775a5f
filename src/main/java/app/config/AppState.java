package app.config;

import android.content.Context;

import com.zentavio.mobile.domain.AccountBook;
import com.zentavio.mobile.domain.NoteDetail;
import com.zentavio.mobile.domain.UserAddress;
import com.zentavio.mobile.domain.UserPet;

/**
 * 页面之间共享的运行状态
 */
public class AppState {
    public static Context context;
    /*屏幕尺寸，启动页写入*/
    public static int screenWidth;
    public static int screenHeight;
    /*正在编辑的地址*/
    public static UserAddress currentAddress;
    /*下单选中的地址*/
    public static UserAddress selectedAddress;
    public static UserPet currentPet;
    /*正在编辑的账本、记录*/
    public static AccountBook currentAccount;
    public static NoteDetail currentNote;
}
