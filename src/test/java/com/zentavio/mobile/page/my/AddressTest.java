/*
 * Walks an address through its whole life. Adding it goes through the three-level district picker
 * and the input dialogs, editing via long press must update the same server record, and deleting
 * via long press must remove it. The list reloads on resume, so pause and resume on its controller
 * stand in for returning to it.
 */
package com.zentavio.mobile.page.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zentavio.mobile.page.forum.ForumFixtures;

import backend.MyRoutes;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import support.TestApp;

/** 收货地址：添加（选省市区）、长按编辑（带出原地址，保存不新增）、长按删除 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Test
    public void addEditAndDeleteAddress() {
        ForumFixtures.signIn("13900000631");
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = controller.get();
        list.addButton.performClick();
        // The add screen is built from the intent the list started, so any extras it sets carry
        // over.
        AddressUpdateActivity add = Robolectric.buildActivity(AddressUpdateActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        add.cityLayout.performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        ChooseDistrictActivity district = Robolectric.buildActivity(ChooseDistrictActivity.class, pick).setup().get();
        for (String name : new String[]{"浙江省", "杭州市", "西湖区"}) {
            // Each level loads asynchronously. The loop waits until the first row is the expected
            // province, city or district before clicking it.
            TestApp.waitUntil(() -> !district.districts.isEmpty() && name.equals(district.districts.get(0).getName()));
            // Position 1 is the first data row, because the refreshable list has a header at
            // position 0.
            district.listView.getRefreshableView().performItemClick(null, 1, 0);
        }
        TestApp.waitUntil(district::isFinishing);
        // The picker's result is handed back by hand, because Robolectric does not deliver it
        // between separately built activities.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(district).getResultIntent());
        // The three names are joined with a space after each, hence the trailing space.
        assertEquals("浙江省 杭州市 西湖区 ", add.cityText.getText().toString());
        add.detailLayout.performClick();
        MyTests.type("文三路1号");
        add.contactNameLayout.performClick();
        MyTests.type("张三");
        add.contactTelLayout.performClick();
        MyTests.type("13900000631");
        add.saveButton.performClick();
        TestApp.waitUntil(add::isFinishing);

        controller.pause().resume();
        TestApp.waitUntil(() -> list.addresses.size() == 1);
        Map<String, Object> saved = MyRoutes.current.addresses.get(list.addresses.get(0).getAid());
        // The server record keeps the code of the district the picker returned, not only the
        // names.
        assertEquals("330106", saved.get("district_code"));

        list.listView.getRefreshableView().getOnItemLongClickListener().onItemLongClick(null, null, 1, 0);
        ForumFixtures.choose("edit");
        AddressUpdateActivity edit = Robolectric.buildActivity(AddressUpdateActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("张三", edit.contactNameText.getText().toString());
        edit.contactNameLayout.performClick();
        MyTests.type("李四");
        edit.saveButton.performClick();
        TestApp.waitUntil(edit::isFinishing);
        // The edit changed the very map fetched earlier, so saving updated the existing record
        // instead of adding one.
        assertEquals("李四", saved.get("contact_name"));
        controller.pause().resume();
        TestApp.waitUntil(() -> "李四".equals(list.addresses.get(0).getContact_name()));
        assertEquals(1, list.addresses.size());

        list.listView.getRefreshableView().getOnItemLongClickListener().onItemLongClick(null, null, 1, 0);
        ForumFixtures.choose("delete");
        TestApp.waitUntil(() -> list.addresses.isEmpty());
        // Deletion removes the record from the server's address map.
        assertEquals(null, MyRoutes.current.addresses.get(saved.get("aid")));
    }
}
