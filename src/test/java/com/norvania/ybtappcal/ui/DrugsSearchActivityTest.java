/*
 * Drives the drug query screens under Robolectric. A drug is picked through the add and search
 * screens, the query's answer opens the details screen, and the details list is then sorted,
 * filtered and tapped. open builds each screen from the Intent the previous screen started, so one
 * screen's started intent becomes the next screen's input. The static helpers open, pickDrug, row
 * and text are package-private and carry no state between tests.
 */
package com.norvania.ybtappcal.ui;

import static com.norvania.ybtappcal.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvania.ybtappcal.Backend;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.Event.ScanDrugsEvent;
import com.norvania.ybtappcal.bean.YiBaoRuleBean;
import com.norvania.ybtappcal.greendao.DrugMoHu;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.sql.PeopleSQLUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** The drug query: a drug picked by name, its rule, then its variants, prices, sorting, filters and pages. */
@RunWith(RobolectricTestRunner.class)
public class DrugsSearchActivityTest {
    @Before
    public void setUp() {
        Backend.up();
    }

    @Test
    public void drugLookedUpShowsItsRuleAndItsVariantsByPrice() throws Exception {
        // The person is stored before the query screen is built, so the row already exists when
        // the screen's onCreate runs.
        People people = new People();
        people.setNickname("张三");
        PeopleSQLUtils.getInstance(RuntimeEnvironment.getApplication()).addPeople(people);
        Activity query = open(DrugsSearchActivity.class, null);
        // none of the remote-insurance search screen's views
        assertNull(query.findViewById(R.id.activity_drugs_search_text));
        query.findViewById(R.id.writedrugs).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue; the add screen is
        // then built from exactly this intent, DrugSearch extra included.
        Intent toAdd = shadowOf(query).getNextStartedActivity();
        assertEquals("DrugSearch", toAdd.getStringExtra("type"));
        Activity add = open(YidiDrugsAddActivity.class, toAdd);
        pickDrug(add, "阿莫西林");
        assertEquals("阿莫西林胶囊", text(add, R.id.ed_drugs_name));
        // finishDrugs hands the picked drug back to the query screen, which then asks for the
        // drug's rule.
        add.findViewById(R.id.finishDrugs).performClick();

        // peekNextStartedActivity leaves the intent queued, so the details intent is still there
        // to be taken two lines below.
        await(() -> shadowOf(query).peekNextStartedActivity() != null);
        assertEquals("阿莫西林胶囊", text(row(query, R.id.drug_lisview, 0), R.id.drugs_name));
        Intent toDetails = shadowOf(query).getNextStartedActivity();
        // The rule travels as a serializable YiBaoRuleBean under the "drugs" extra; its type 甲类 is
        // what the details rows label as 医保甲类.
        assertEquals("甲类", ((YiBaoRuleBean) toDetails.getSerializableExtra("drugs")).getyType());

        Activity details = open(DrugSearchDetailsActivity.class, toDetails);
        ListView variants = (ListView) details.findViewById(R.id.list_drugs);
        // The adapter is only set once the variants have arrived, so nothing on the list is read
        // before that.
        await(() -> variants.getAdapter() != null);
        // The first tap on the price header orders the three variants cheapest first: 9.80, 12.50,
        // 15.60.
        details.findViewById(R.id.shaixuan_price).performClick();
        assertEquals(3, variants.getAdapter().getCount());
        String[] byPrice = {"¥9.80", "¥12.50", "¥15.60"};
        for (int i = 0; i < 3; i++) {
            assertEquals(byPrice[i], text(row(details, R.id.list_drugs, i), R.id.hos_price));
            assertEquals("医保甲类", text(row(details, R.id.list_drugs, i), R.id.hos_yibao_type));
        }
        // A second tap reverses the order, so the dearest, 15.60, comes first.
        details.findViewById(R.id.shaixuan_price).performClick();
        assertEquals("¥15.60", text(row(details, R.id.list_drugs, 0), R.id.hos_price));
        // the coverage filter keeps the variants of a 甲类 drug under 医保甲 and none under 医保(乙)
        details.findViewById(R.id.shaixuan_yibao).performClick();
        assertEquals(3, variants.getAdapter().getCount());
        // The second tap on the coverage header switches its label to 医保(乙); with a 甲类 drug this
        // leaves no rows.
        details.findViewById(R.id.shaixuan_yibao).performClick();
        assertEquals("医保(乙)", text(details, R.id.shaixuan_yibao));
        assertEquals(0, variants.getAdapter().getCount());
    }

    @Test
    public void variantTapsOpenTheLeafletTheVendorAndTheStockingHospitals() throws Exception {
        // The details screen is opened directly with the extras openDetails builds, skipping the
        // query screen.
        Activity details = openDetails("甲类", "阿莫西林胶囊", "D001");
        ListView variants = (ListView) details.findViewById(R.id.list_drugs);
        await(() -> variants.getAdapter() != null);
        View first = row(details, R.id.list_drugs, 0);
        // Taps go to the listeners that the adapter sets on the freshly built row view.
        first.findViewById(R.id.drugs_name).performClick();
        await(() -> shadowOf(details).peekNextStartedActivity() != null);
        // The leaflet, vendor and stockist taps each start a screen; each getNextStartedActivity
        // takes one intent, so their order here matches the tap order.
        assertTrue(shadowOf(details).getNextStartedActivity().getStringExtra("url").contains("/sms/"));
        first.findViewById(R.id.drugs_factory).performClick();
        assertTrue(shadowOf(details).getNextStartedActivity().getStringExtra("url").contains("vender.php?venderid="));
        first.findViewById(R.id.caina_num).performClick();
        Intent stockists = shadowOf(details).getNextStartedActivity();
        assertEquals(Hos_Shequ_ListTotalActivity.class.getName(), stockists.getComponent().getClassName());
        // The stockist screen gets the variant's id, which here begins with P.
        assertTrue(stockists.getStringExtra("DrugHostopID").startsWith("P"));
    }

    @Test
    public void drugTheServerDoesNotKnowShowsOnePlaceholderRow() throws Exception {
        // An empty rule type and an id the server does not know give one placeholder row marked
        // 自费, with the tv_shuoming note shown.
        Activity details = openDetails("", "无名药", "X999");
        ListView variants = (ListView) details.findViewById(R.id.list_drugs);
        await(() -> variants.getAdapter() != null);
        assertEquals(1, variants.getAdapter().getCount());
        assertEquals("自费", text(row(details, R.id.list_drugs, 0), R.id.hos_yibao_type));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_shuoming).getVisibility());
    }

    /** The details screen with the extras DrugsSearchActivity sends after a rule answer. */
    private Activity openDetails(String yType, String name, String drugNameID) {
        // The rule, the scan item and the DrugMoHu all carry the same name, and two of them the
        // same id, so the screen sees one consistent drug under all three extras.
        YiBaoRuleBean rule = new YiBaoRuleBean();
        rule.setName(name);
        rule.setDrugNameID(drugNameID);
        rule.setyType(yType);
        ScanDrugsEvent item = new ScanDrugsEvent();
        item.setDrugsname(name);
        DrugMoHu drug = new DrugMoHu();
        drug.setName(name);
        drug.setDrugNameID(drugNameID);
        return open(DrugSearchDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DrugSearchDetailsActivity.class).putExtra("drugs", rule).putExtra("item", item).putExtra("drug_id", drug));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned screen is
        // resumed and laid out.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** On the add screen: taps the name field, types in the search screen it opens, taps the first tip. */
    static void pickDrug(Activity add, String typed) throws InterruptedException {
        // Clicking the name field starts the search screen; its intent is taken at once and used
        // to build that screen.
        add.findViewById(R.id.ed_drugs_name).performClick();
        Activity pick = open(YidiDrugSearchActivity.class, shadowOf(add).getNextStartedActivity());
        ListView tips = (ListView) pick.findViewById(R.id.search_lv_tips);
        // The search screen shows a loading dialog first, and typing only begins once it has
        // closed.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The text is set again on every check, so the search is retried until tips appear.
        await(() -> {
            ((EditText) pick.findViewById(R.id.search_et_input)).setText(typed);
            return tips.getAdapter().getCount() > 0;
        });
        // Position 0 is the first tip; the view argument may be null because only the position is
        // read from it.
        tips.performItemClick(null, 0, 0);
        // Picking a tip finishes the search screen, which hands the drug back to the add screen.
        assertTrue(pick.isFinishing());
    }

    static View row(Activity a, int listId, int position) {
        ListView list = (ListView) a.findViewById(listId);
        ListAdapter adapter = list.getAdapter();
        // The row is built from the adapter with no view to reuse, so it exists whether or not the
        // ListView has laid that position out.
        return adapter.getView(position, null, list);
    }

    static String text(Object parent, int id) {
        // Accepts either a screen or a row view, so the same helper reads a label on the screen or
        // one inside a list row.
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
