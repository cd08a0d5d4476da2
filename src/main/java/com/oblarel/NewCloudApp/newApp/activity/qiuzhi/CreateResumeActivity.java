/*
 * A resume-creation form that fills its selection rows from pop-up pickers. onCreate binds the
 * views, loads the city JSON asset into mJSONObject and shows the title and right-hand action
 * text. Each click on a row builds a new picker (date, sex, ID type, area or education) and then
 * shows it. Each picker's select listener writes the chosen text into that row's TextView. The
 * area picker re-reads the asset and flattens it into a province list plus a parallel list of city
 * lists.
 */
package com.oblarel.NewCloudApp.newApp.activity.qiuzhi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateResumeActivity extends AppCompatActivity {

    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @BindView(R.id.tvCommonRight)
    TextView tvCommonRight;
    @BindView(R.id.create_resume_name)
    EditText createResumeName;
    @BindView(R.id.create_resume_sex)
    TextView createResumeSex;
    @BindView(R.id.create_resume_sex_layout)
    AutoLinearLayout createResumeSexLayout;
    @BindView(R.id.create_resume_id_card_type)
    TextView createResumeIdCardType;
    @BindView(R.id.create_resume_id_card_type_layout)
    AutoLinearLayout createResumeIdCardTypeLayout;
    @BindView(R.id.create_resume_id_card)
    EditText createResumeIdCard;
    @BindView(R.id.create_resume_city)
    TextView createResumeCity;
    @BindView(R.id.create_resume_city_layout)
    AutoLinearLayout createResumeCityLayout;
    @BindView(R.id.create_resume_time)
    TextView createResumeTime;
    @BindView(R.id.create_resume_time_layout)
    AutoLinearLayout createResumeTimeLayout;
    @BindView(R.id.create_resume_xueli)
    TextView createResumeXueli;
    @BindView(R.id.create_resume_xueli_layout)
    AutoLinearLayout createResumeXueliLayout;
    @BindView(R.id.create_resume_zhuanye)
    TextView createResumeZhuanye;
    @BindView(R.id.create_resume_zhuanye_layout)
    AutoLinearLayout createResumeZhuanyeLayout;

    /**
     * Each picker field is replaced on every click of its row, so it holds only the most recently
     * built picker.
     */
    private TimePickerView timePickerView;
    private OptionsPickerView mSexOptionsPickerView;
    private OptionsPickerView mIdCardTypeOPV;
    private OptionsPickerView mAreaOPV;
    private OptionsPickerView mXuLiOptionsPickerView;
    /**
     * Parsed city data; it stays null if the first read or parse fails, and a later failure leaves
     * the previous value.
     */
    private JSONObject mJSONObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_resume);
        ButterKnife.bind(this);
        initJsonData();
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText("创建简历");
        tvCommonRight.setVisibility(View.VISIBLE);
        tvCommonRight.setText("保存，下一步");

    }


    @OnClick({R.id.ivCommonTitleBack, R.id.tvCommonRight, R.id.create_resume_sex_layout,
            R.id.create_resume_id_card_type_layout, R.id.create_resume_city_layout, R.id.create_resume_time_layout,
            R.id.create_resume_xueli_layout, R.id.create_resume_zhuanye_layout})
    public void onViewClicked(View view) {
        // In each case the builder runs before show(), because the picker field is null until its
        // builder has run once and calling show() first would throw on the first click.
        switch (view.getId()) {
            //时间对象
            case R.id.create_resume_time_layout:
                getTimeData();
                timePickerView.show();
                break;
            //选择性别
            case R.id.create_resume_sex_layout:
                getSex();
                mSexOptionsPickerView.show();
                break;
            //选择证件类型
            case R.id.create_resume_id_card_type_layout:
                getIdCardType();
                mIdCardTypeOPV.show();
                break;
            case R.id.create_resume_city_layout:
                getArea();
                mAreaOPV.show();
                break;
            case R.id.create_resume_xueli_layout:
                getxueli();
                mXuLiOptionsPickerView.show();
                break;
            case R.id.ivCommonTitleBack:
                finish();
                break;
            // Clicks from the right-hand action text and the major row arrive here and change
            // nothing.
            default:
                break;
        }
    }

    /**
     * 获取性别
     */
    public void getSex() {
        // Because the picker is rebuilt on every call, the wheel opens on the preset index rather
        // than on the previous choice.
        mSexOptionsPickerView = new OptionsPickerView(this);
        final ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("男");
        arrayList.add("女");
        mSexOptionsPickerView.setPicker(arrayList);
        mSexOptionsPickerView.setCyclic(false);
        mSexOptionsPickerView.setCancelable(true);
        // Index 1 preselects the second entry of the two.
        mSexOptionsPickerView.setSelectOptions(1);
        mSexOptionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String s = arrayList.get(options1).toString();
                // options1 indexes arrayList; with a single column, the second and third indexes
                // carry nothing used here.
                createResumeSex.setText(s);
            }
        });
    }

    /**
     * 获取身份证件
     */
    public void getIdCardType() {
        mIdCardTypeOPV = new OptionsPickerView(this);
        final ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("身份证");
        arrayList.add("军人证");
        arrayList.add("签证");
        arrayList.add("护照");
        mIdCardTypeOPV.setPicker(arrayList);
        mIdCardTypeOPV.setCyclic(false);
        mIdCardTypeOPV.setCancelable(true);
        // The picker opens on the second of the four document types.
        mIdCardTypeOPV.setSelectOptions(1);
        mIdCardTypeOPV.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String s = arrayList.get(options1).toString();
                createResumeIdCardType.setText(s);
            }
        });
    }

    /**
     * 时间选择器
     */
    public void getTimeData() {
        // The wheel shows year, month and day, is limited to years 1900 through 2050, and starts
        // at the current date and time.
        timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        timePickerView.setRange(1900, 2050);
        //设置当前时间
        timePickerView.setTime(new Date());
        //循环滚动
        timePickerView.setCyclic(false);
        //点击屏幕之外是否消失
        timePickerView.setCancelable(true);
        //时间选择后回调
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The chosen date is formatted by getTime before it is written to the row.
                String time = getTime(date);
                createResumeTime.setText(time);
            }

        });
    }

    /**
     * 格式化时间
     *
     * @param date
     * @return
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter is made for each call using the default locale; the pattern gives a
        // four-digit year and two-digit month and day, separated by dots.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    //读取城市的JSON文件
    private void initJsonData() {
        try {
            // The text is built by reading the asset into a buffer sized by available(), decoding
            // each chunk read as GB2312 and appending it.
            StringBuffer sb = new StringBuffer();
            InputStream is = getAssets().open("city.json");
            int len = -1;
            byte[] buf = new byte[is.available()];
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len, "gb2312"));
            }
            is.close();
            // The whole decoded text is parsed as one JSON object; an IOException or JSONException
            // is only printed, so mJSONObject is not updated.
            mJSONObject = new JSONObject(sb.toString());

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取区域
     */
    public void getArea() {
        mAreaOPV = new OptionsPickerView(this);
        //声明并实例化两个列表对象
        final ArrayList<String> listProvince = new ArrayList<String>();
        final ArrayList<ArrayList<String>> listCity = new ArrayList<ArrayList<String>>();
        //调用读取格式化json文件方法
        initJsonData();
        try {
            // The expected shape is a top-level "citylist" array whose elements carry a province
            // name under "p" and an array "c" of objects with city names under "n".
            JSONArray jsonArray = mJSONObject.getJSONArray("citylist");

            /**
             * 将整体数据进行遍历
             */
            for (int i = 0; i < jsonArray.length(); i++) {
                // 声明一个JSON对象，它对应原来的一级列表对象
                JSONObject jsonP = jsonArray.getJSONObject(i); 	// 找到对应下标列表对象
                String province = jsonP.getString("p");			//  获取省份
                listProvince.add(province);					// 将获取到的省份名称加入一维数组

                JSONArray c = jsonP.getJSONArray("c");
                ArrayList<String> city = new ArrayList<String>();
                for (int j = 0; j < c.length(); j++) {
                    JSONObject jsonC = c.getJSONObject(j);
                    String cityName = jsonC.getString("n");
                    city.add(cityName);
                }
                // Index i of listCity belongs to index i of listProvince; the listener depends on
                // this pairing through listCity.get(options1).
                listCity.add(city);

            }

        } catch (JSONException e) {
            // On a parse error the lists keep whatever was added before the failure, and the
            // picker is still built from them.
            e.printStackTrace();
        }
        // Passing true links the columns, so the second column shows the cities of the selected
        // province.
        mAreaOPV.setPicker(listProvince, listCity, true);
        mAreaOPV.setCyclic(false);
        mAreaOPV.setCancelable(true);
        // 设置默认选中的二级项目
        mAreaOPV.setSelectOptions(1, 1);
        //监听确定选择按钮
        mAreaOPV.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String s = listProvince.get(options1).toString() + listCity.get(options1).get(option2).toString();
                createResumeCity.setText(s);
            }
        });
    }

    /**
     * 学历的弹出框
     */
    public void getxueli() {
        // Eight education levels, presented in the same single-column way as the sex picker.
        mXuLiOptionsPickerView = new OptionsPickerView(this);
        final ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("高中");
        arrayList.add("中专");
        arrayList.add("大专");
        arrayList.add("本科");
        arrayList.add("硕士");
        arrayList.add("博士");
        arrayList.add("博士后");
        arrayList.add("其它");
        mXuLiOptionsPickerView.setPicker(arrayList);
        mXuLiOptionsPickerView.setCyclic(false);
        mXuLiOptionsPickerView.setCancelable(true);
        // Preselects index 1, the second of the eight entries.
        mXuLiOptionsPickerView.setSelectOptions(1);
        mXuLiOptionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String s = arrayList.get(options1).toString();
                createResumeXueli.setText(s);
            }
        });
    }
}
