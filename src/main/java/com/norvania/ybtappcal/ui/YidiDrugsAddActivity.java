/*
 * Lets the user pick a drug and hand it to other screens over EventBus. Touching or clicking the
 * name field opens YidiDrugSearchActivity, and when that screen posts a type "0" YidiDrugEvent,
 * onEvent stores the drug in beans and shows its name. The add-next and finish buttons both repost
 * the stored drug as a type "1" event, adding the "type" extra only when it equals "DrugSearch".
 * Add-next then clears the selection for another entry, while finish closes the screen.
 * Registering in onCreate and unregistering in onDestroy bound the time this screen receives
 * events.
 */
package com.norvania.ybtappcal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.Event.YidiDrugEvent;
import com.norvania.ybtappcal.greendao.DrugMoHu;
import com.norvania.ybtappcal.utils.AppDialog;

import de.greenrobot.event.EventBus;

public class YidiDrugsAddActivity extends Base2Activity {
    @Bind(R.id.ed_drugs_name)
    EditText edDrugsName;
    @Bind(R.id.add_nextdrugs)
    ImageView addNextdrugs;
    @Bind(R.id.finishDrugs)
    Button finishDrugs;
    private DrugMoHu beans;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yidi_drugs_add);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        edDrugsName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN opens the search screen, so one gesture starts one screen;
                // returning true consumes the gesture and skips the field's own touch handling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Intent inetent = new Intent(YidiDrugsAddActivity.this, YidiDrugSearchActivity.class);
                    startActivity(inetent);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
                //点击了本控件
                return true ;
            }
        });
        edDrugsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inetent = new Intent(YidiDrugsAddActivity.this, YidiDrugSearchActivity.class);
                startActivity(inetent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

            }
        });
        addNextdrugs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // beans is null until a drug arrives through onEvent, and again after each
                // add-next.
                if (beans == null) {
                    AppDialog.showOKDialog(YidiDrugsAddActivity.this,"请把药品信息填写完整");
                } else {
                    AppDialog.showOKDialog(YidiDrugsAddActivity.this,"您上次输入的药品信息已自动保存到列表中，您可以在输入新的药品信息");
                    //type为DrugSearch时带上type
                    if (type != null && type.equals("DrugSearch")) {
                        EventBus.getDefault().post(new YidiDrugEvent(beans, "1", type));
                    } else {
                        EventBus.getDefault().post(new YidiDrugEvent(beans, "1"));
                    }
                    // Clearing beans keeps the same drug from being posted twice, and the text is
                    // reset to the prompt for the next entry.
                    beans = null;
                    edDrugsName.setText("请输入药品名称");
                }
            }
        });
        finishDrugs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beans == null) {
                    AppDialog.showOKDialog(YidiDrugsAddActivity.this,"请把药品信息填写完整");
                } else {
                    if (type != null && type.equals("DrugSearch")) {
                        EventBus.getDefault().post(new YidiDrugEvent(beans, "1", type));
                    } else {
                        EventBus.getDefault().post(new YidiDrugEvent(beans, "1"));
                    }
                    finish();
                }
            }
        });
    }

    public void onEvent(YidiDrugEvent bean) {
        // This screen also receives the type "1" events it posts itself, because it is registered;
        // the type check ignores them.
        if (bean != null && bean.getType().equals("0")) {
            beans = bean.getBean();
            edDrugsName.setText(bean.getBean().getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_yidi_drugs_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
