/*
 * Shows a "my question bank" hub whose back arrow closes it. Each of its four rows opens a
 * different screen: favourites, two kinds of record lists, and an error list. One shared click
 * listener chooses the target activity by the tapped view's id.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.CollectActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MyRecordActivity;
import com.oblarel.NewCloudApp.newApp.activity.kaoshi.NewErrorListActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.NewMyPrcRecordActivity;

public class MyWarehouseActivity extends AppCompatActivity {
    private ImageView mLeft;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_warehouse);
        mLeft = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mTitle.setText("我的题库");
        mTitle.setVisibility(View.VISIBLE);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each case starts a new activity and leaves this one on the back stack, so
                // pressing back returns here.
                switch (v.getId()){
                    case R.id.my_ware_house_layout1:
                        Intent intent = new Intent(MyWarehouseActivity.this, CollectActivity.class);
                        // Only the favourites target receives an extra, a fixed ChannelID of 9;
                        // the other three screens open with no extras.
                        intent.putExtra("ChannelID",9);
                        startActivity(intent);
                        break;
                        case R.id.my_ware_house_layout2:
                            Intent intent1 = new Intent(MyWarehouseActivity.this, MyRecordActivity.class);
                            startActivity(intent1);
                            break;
                            case R.id.my_ware_house_layout3:
                                Intent intent3 = new Intent(MyWarehouseActivity.this, NewMyPrcRecordActivity.class);
                                startActivity(intent3);
                                break;
                                case R.id.my_ware_house_layout4:
                                    Intent intent2 = new Intent(MyWarehouseActivity.this, NewErrorListActivity.class);
                                    startActivity(intent2);
                                    break;
                                // The default branch is not reached by the four rows registered
                                // below, since each has its own case.
                                default:
                                    break;
                }
            }
        };

        // All four rows share the listener created above. If a row is removed from the layout,
        // findViewById returns null and this call throws.
        findViewById(R.id.my_ware_house_layout1).setOnClickListener(listener);
        findViewById(R.id.my_ware_house_layout2).setOnClickListener(listener);
        findViewById(R.id.my_ware_house_layout3).setOnClickListener(listener);
        findViewById(R.id.my_ware_house_layout4).setOnClickListener(listener);
    }
}
