/*
 * Covers the remote-reimbursement flow: picking a city from ReimbursementFragment through
 * ChooseCityActivity and handing the result back, and a drug search whose result opens
 * ReimbursementDetailsActivity or FieldReimbursementDetailsActivity depending on the insured
 * place. Both parts go through static fields of ReimbursementConstant, which the screens read and
 * write. For that reason the search helper sets those fields before each search, and the city test
 * reads the selected city from them.
 */
package com.norvania.ybtappcal.activity.remoteReimbursement;

import static com.norvania.ybtappcal.Backend.await;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norvania.ybtappcal.Backend;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.ChooseCityActivity;
import com.norvania.ybtappcal.activity.functionModule.citylist.ContactItemInterface;
import com.norvania.ybtappcal.bean.DrugBean;
import com.norvania.ybtappcal.constant.ReimbursementConstant;
import com.norvania.ybtappcal.fragment.ReimbursementFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;


import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteReimbursementTest {

    @Before
    public void setUp() throws Exception {
        Backend.up();
    }

    @Test
    public void chosenCityGoesBackToTheReimbursementPage() throws Exception {
        // The fragment is hosted in a plain FragmentActivity and added with commitNow, so its view
        // exists before the click.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        ReimbursementFragment fragment = new ReimbursementFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getView().findViewById(R.id.rl_where_in_hospital).performClick();
        // The city screen is built from the for-result intent that the fragment's click started,
        // so its result can be fed back through the host's shadow.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;

        ChooseCityActivity choose = Robolectric.buildActivity(ChooseCityActivity.class, request).setup().get();
        final ListView list = (ListView) choose.findViewById(R.id.lv_city);
        await(() -> list.getCount() > 0);
        // The row at position 1 is taken once the list has rows; its display text is kept to
        // compare with the fragment's address view and with the static selected city.
        String city = ((ContactItemInterface) list.getItemAtPosition(1)).getDisplayInfo();
        shadowOf(list).performItemClick(1);

        ShadowActivity shadow = shadowOf(choose);
        assertTrue(choose.isFinishing());
        assertEquals(RESULT_OK, shadow.getResultCode());
        // receiveResult hands the result to the host activity, whose fragment manager routes it to
        // the fragment that made the request.
        shadowOf(host).receiveResult(request, RESULT_OK, shadow.getResultIntent());
        assertEquals(city, ((TextView) fragment.getView().findViewById(R.id.fragment_brand_hospital_address)).getText().toString());
        assertEquals(city, ReimbursementConstant.CITY_REIM_SELECTED);
    }

    @Test
    public void drugSearchOpensBeijingOrFieldDetails() throws Exception {
        // A 北京市 insured place must open the Beijing detail screen; its vendor line is filled
        // later, hence the wait, and the price must look like ¥ followed by digits, a dot and
        // digits.
        Intent beijing = searchAndOpen("北京市");
        assertEquals(ReimbursementDetailsActivity.class.getName(), beijing.getComponent().getClassName());
        ReimbursementDetailsActivity details = Robolectric.buildActivity(ReimbursementDetailsActivity.class, beijing).setup().get();
        DrugBean drug = (DrugBean) beijing.getSerializableExtra("key.drugbean");
        assertEquals(drug.getGoodsName(), ((TextView) details.findViewById(R.id.tv_drug_name)).getText().toString());
        assertEquals("医保类别:甲类", ((TextView) details.findViewById(R.id.tv_baoxiao)).getText().toString());
        final TextView vender = (TextView) details.findViewById(R.id.tv_vender);
        await(() -> vender.length() > 0);
        assertTrue(vender.length() > 0 && ((TextView) details.findViewById(R.id.tv_price)).getText().toString().matches("¥\\d+\\.\\d+"));

        // A 河北省 insured place must open the field detail screen, which shows the drug's getName
        // where the Beijing screen shows getGoodsName.
        Intent other = searchAndOpen("河北省");
        assertEquals(FieldReimbursementDetailsActivity.class.getName(), other.getComponent().getClassName());
        FieldReimbursementDetailsActivity field = Robolectric.buildActivity(FieldReimbursementDetailsActivity.class, other).setup().get();
        drug = (DrugBean) other.getSerializableExtra("key.drugbean");
        assertEquals(drug.getName(), ((TextView) field.findViewById(R.id.activity_reimbursement_utils_drugs_name)).getText().toString());
        assertEquals("医保类别:甲类", ((TextView) field.findViewById(R.id.activity_reimbursement_utils_drugs_reimbursement)).getText().toString());
    }

    /**
     * Sets both insurance-place statics to the same value, searches a fixed drug name and waits
     * for the result count text. If the search already started an activity, that intent is
     * returned; otherwise row 1 of the pull-to-refresh list's inner ListView is clicked.
     */
    private Intent searchAndOpen(String insured) throws Exception {
        ReimbursementConstant.CITY_REIM_INSURANCE = insured;
        ReimbursementConstant.YIBAOPROVICE = insured;
        DrugsSearchActivity search = Robolectric.buildActivity(DrugsSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.activity_drugs_search_write)).setText("阿莫西林");
        search.findViewById(R.id.activity_drugs_search_text).performClick();
        final TextView count = (TextView) search.findViewById(R.id.activity_drugs_search_drugs_num);
        await(() -> count.getText().toString().startsWith("共搜索到"));
        Intent opened = shadowOf(search).getNextStartedActivity();
        if (opened == null) {
            ListView rows = ((PullToRefreshListView) search.findViewById(R.id.activity_drugs_search_drugs_listView)).getRefreshableView();
            shadowOf(rows).performItemClick(1);
            opened = shadowOf(search).getNextStartedActivity();
        }
        return opened;
    }
}
