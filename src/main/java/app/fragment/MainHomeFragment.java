package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.NoteDetail;
import com.zentavio.mobile.page.my.UserPetEditActivity;
import com.zentavio.mobile.page.my.UserPetListActivity;
import com.zentavio.mobile.page.note.NoteCreateActivity;
import com.zentavio.mobile.page.note.NoteSortListActivity;
import com.zentavio.mobile.page.note.UserPetFamilyActivity;

import app.accountbook.AccountBookFragment;
import app.adapter.NoteSortAdapter;
import app.api.ApiServiceImpl;
import app.config.AppState;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页：当前狗狗和记录列表；记账本
 */
public class MainHomeFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, NoteSortAdapter.NoteActionListener {

    public static MainHomeFragment instance;

    public Context context;
    public TextView noteTab, accountTab, petText;
    public View noteLayout, accountLayout;
    public ListView noteListView;
    public NoteSortAdapter noteAdapter;
    public List<NoteDetail> notes = new ArrayList<NoteDetail>();
    public AccountBookFragment accountFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_home, container, false);
        context = getActivity();
        instance = this;
        noteTab = (TextView) root.findViewById(R.id.tv_tab_note);
        accountTab = (TextView) root.findViewById(R.id.tv_tab_account);
        petText = (TextView) root.findViewById(R.id.tv_pet);
        noteLayout = root.findViewById(R.id.ll_note);
        accountLayout = root.findViewById(R.id.fl_account);
        noteListView = (ListView) root.findViewById(R.id.lv_note);
        noteAdapter = new NoteSortAdapter(context, notes, this);
        noteListView.setAdapter(noteAdapter);
        noteListView.setOnItemClickListener(this);

        noteTab.setOnClickListener(this);
        accountTab.setOnClickListener(this);
        petText.setOnClickListener(this);

        accountFragment = new AccountBookFragment();
        getChildFragmentManager().beginTransaction().add(R.id.fl_account, accountFragment).commit();
        refreshNote();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 刷新当前狗狗和记录列表
     */
    public void refreshNote() {
        int pid = YMApplication.getInstance().getUserInfo().getDefault_pid();
        HashMap<String, String> params = new HashMap<String, String>();
        if (pid > 0) {
            params.put("pid", pid + "");
            new ApiServiceImpl(context).postUrl(params,
                    "https://api.backend.example/API/index.php?r=userPet/info", new HomeLoadCallback(this, true));
        } else {
            HomeLoadCallback.showPet(this, null);
        }
        params = new HashMap<String, String>();
        params.put("note_type", "0");
        params.put("last_date", "0");
        new ApiServiceImpl(context).postUrl(params,
                "http://service.example/API/index.php?r=note/index", new HomeLoadCallback(this, false));
    }

    /**
     * 刷新记账本（已打开过时）
     */
    public void refreshAccount() {
        if (accountFragment.loaded) {
            accountFragment.refresh();
        }
    }

    /**
     * 当前狗狗的家庭成员（主界面入口）
     */
    static public void openPetFamily(Context context) {
        if (AppState.currentPet == null) {
            ToastUtil.showToast(context, "请先添加狗狗");
            return;
        }
        context.startActivity(new Intent(context, UserPetFamilyActivity.class)
                .putExtra("pid", AppState.currentPet.getPid())
                .putExtra("creator_uid", AppState.currentPet.getUid()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_tab_note:
        case R.id.tv_tab_account:
            boolean note = v.getId() == R.id.tv_tab_note;
            noteLayout.setVisibility(note ? View.VISIBLE : View.GONE);
            accountLayout.setVisibility(note ? View.GONE : View.VISIBLE);
            noteTab.setTextColor(getResources().getColor(note ? R.color.main : R.color.font));
            accountTab.setTextColor(getResources().getColor(note ? R.color.font : R.color.main));
            if (!note) {
                accountFragment.loadIfNeeded();
            }
            break;
        case R.id.tv_pet:
            // 没有狗狗时先添加，有则切换
            if (AppState.currentPet == null) {
                startActivity(new Intent(context, UserPetEditActivity.class));
            } else {
                startActivity(new Intent(context, UserPetListActivity.class).putExtra("is_from_note", true));
            }
            break;
        }
    }

    // 点击记录：查看同类记录
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(context, NoteSortListActivity.class)
                .putExtra("note_type", notes.get(position).getNote_type()));
    }

    @Override
    public void onEditNote(int nid) {
        for (NoteDetail note : notes) {
            if (note.getNid() == nid) {
                AppState.currentNote = note;
            }
        }
        startActivity(new Intent(context, NoteCreateActivity.class).putExtra("nid", nid));
    }

    @Override
    public void onDeleteNote(int nid) {
        for (int i = 0; i < notes.size(); i++) {
            if (notes.get(i).getNid() == nid) {
                notes.remove(i);
                break;
            }
        }
        noteAdapter.notifyDataSetChanged();
    }
}
