/*
 * Shows the people who share a pet and lets the pet's creator add or remove them. The pet id and
 * creator uid come from the intent. fetchMembers loads the member list behind PetFamilyAdapter.
 * The refresh, long-click, action-sheet and phone-input listeners call back through the static
 * fetchMembersFrom, showDeleteDialogFor, deleteMemberFor and addMemberFrom wrappers, because the
 * worker methods are private. Deleting depends on the position field being set to the chosen row
 * before deleteMember runs.
 */
package com.zentavio.mobile.page.note;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.UserInfo;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.adapter.PetFamilyAdapter;
import app.api.ApiServiceImpl;
import app.page.BaseActivity;
import app.util.ToastUtil;
import app.widget.dialog.ActionSheetDialog;
import app.widget.dialog.InputDialog;
import note.create.PetFamilyActionListener;
import note.create.PetFamilyLongClickListener;
import note.create.PetFamilyRefreshListener;
import note.create.PetFamilyPhoneListener;
import note.create.PetOwnerAddCallback;
import note.create.PetOwnerCallback;
import note.create.PetOwnerDeleteCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查看家庭成员
 */
public class UserPetFamilyActivity extends BaseActivity implements
        View.OnClickListener {

    public PullToRefreshListView listView; // 动态List列表
    public Context context;
    public int petId;
    public int creatorUid;
    // 累积值
    public List<UserInfo> members = new ArrayList<UserInfo>();
    /**
     * Wraps the members list, so changes to members show up once the adapter is notified.
     */
    public PetFamilyAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userpet_family);
        initViews();
        fetchMembers();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化数据
     */
    private void initViews() {
        context = this;
        // Both pid and creator_uid default to 1 when the intent lacks them.
        petId = getIntent().getIntExtra("pid", 1);
        creatorUid = getIntent().getIntExtra("creator_uid", 1);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        // 禁用上拉加载更多
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new PetFamilyAdapter(context, members);
        listView.setAdapter(adapter);
        // 添加刷新监听
        listView.setOnRefreshListener(new PetFamilyRefreshListener(this));
        // Attached to the inner ListView from getRefreshableView, so positions are those of that
        // list. deleteMember maps a position back to members with position minus one.
        listView.getRefreshableView().setOnItemLongClickListener(
                new PetFamilyLongClickListener(this));
        findViewById(R.id.btn_add).setOnClickListener(this);
    }

    /**
     * 请求宠物亲友列表
     */
    private void fetchMembers() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", petId + "");
        ApiServiceImpl service = new ApiServiceImpl(this);
        service.postUrl(params, "http://service.example/API/index.php?r=userPet/ownerList", new PetOwnerCallback(this));
    }

    /**
     * Sends the pid and the uid of members[position - 1], so position 1 removes the first member.
     * position must lie between 1 and members.size() or the lookup throws
     * IndexOutOfBoundsException.
     */
    private void deleteMember() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", petId + "");
        params.put("del_uid", members.get(position - 1).getUid() + "");
        ApiServiceImpl service = new ApiServiceImpl(this);
        service.postUrl(params, "http://service.example/API/index.php?r=userPet/ownerDelete", new PetOwnerDeleteCallback(this));
    }

    static public void fetchMembersFrom(UserPetFamilyActivity activity) {
        activity.fetchMembers();
    }
    
    static public void showDeleteDialogFor(UserPetFamilyActivity activity){
        activity.showDeleteDialog();
    }
    
    static public void deleteMemberFor(UserPetFamilyActivity activity){
        activity.deleteMember();
    }

    /**
     * Row position of the member chosen for deletion. It is public and set from outside this class
     * before deleteMemberFor is called.
     */
    public int position;
    private void showDeleteDialog() {
        // Only the creator may delete. For anyone else, the uid stored in the application's
        // UserInfo differs, so they get a toast and no dialog.
        if (creatorUid != YMApplication.getInstance().getUserInfo().getUid()) {
            ToastUtil.showToast(context, "您没有权限删除亲友，只有狗咪创建者才能做此操作");
            return;
        }
        // The action sheet's delete item reports to PetFamilyActionListener, which is given this
        // activity so it can act on the choice.
        ActionSheetDialog actionDialog = new ActionSheetDialog(context, new PetFamilyActionListener(this));
        actionDialog.addDeleteItem();
        actionDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add) {
            // Adding is limited to the creator by the same uid comparison used for deletion.
            if (creatorUid != YMApplication.getInstance().getUserInfo().getUid()) {
                ToastUtil.showToast(context, "您没有权限添加亲友，只有狗咪创建者才能做此操作");
                return;
            }
            InputDialog dialog = new InputDialog(context, new PetFamilyPhoneListener(this));
            dialog.setTitle("添加亲友");
            dialog.setHint("请填写亲友登录手机号");
            // One line with a phone keypad, matching the hint that asks for the member's login
            // phone number.
            dialog.getEditText().setLines(1);
            dialog.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
            dialog.show();
        }
    }
    
    /**
     * Posts the pid with the phone as entered under telphone. No format check happens here, and
     * PetOwnerAddCallback handles the reply.
     */
    private void addMemberByPhone(String phone){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", petId + "");
        params.put("telphone", phone);
        ApiServiceImpl service = new ApiServiceImpl(this);
        service.postUrl(params, "https://service.example/API/index.php?r=userPet/ownerAdd", new PetOwnerAddCallback(this));
    }
    
    static public void addMemberFrom(UserPetFamilyActivity activity, String phone){
        activity.addMemberByPhone(phone);
    }
}
