/*
 * Lets the user ask a question: it loads the question categories from the server, lets the user
 * pick a category and a reward, checks the form and posts it. getAskTypr runs once at startup and
 * fills two parallel lists of labels and ids. Each picker is rebuilt from those lists, or from
 * fixed values, every time its field is tapped. Picking a category stores its id in ClassID. The
 * reward is kept only as the label shown on screen, and sumbitAsk reads it back from there when it
 * builds the request.
 */
package com.oblarel.NewCloudApp.newApp.activity.questionandanswer;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.newApp.activity.bean.AskTypeBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AskQuestionActivity extends BaseActivity {

    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @BindView(R.id.ask_question_type)
    TextView askQuestionType;
    @BindView(R.id.ask_question_title)
    EditText askQuestionTitle;
    @BindView(R.id.ask_question_content)
    EditText askQuestionContent;
    @BindView(R.id.ask_question_xuanshang)
    TextView askQuestionXuanshang;
    @BindView(R.id.ask_question_content_zishu)
    TextView askQuestionContentZishu;
    @BindView(R.id.ask_question_tijiao)
    TextView askQuestionTijiao;
    private OptionsPickerView mOptionsPickerView, mOptionsPickerView1;
    /**
     * mType and classIdList are parallel: the label at index i belongs to the id at index i. Only
     * the getAskTypr callback fills them, and it adds entries without clearing the lists first.
     */
    private ArrayList<String> mType = new ArrayList<>();
    private ArrayList<String> classIdList = new ArrayList<>();
    /**
     * Stays null until a category is picked. sumbitAsk will not send anything while it is empty.
     */
    private String ClassID;
    private AutoLinearLayout viewById;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question);
        viewById = (AutoLinearLayout) findViewById(R.id.all_layout);
        ButterKnife.bind(this);
        tvCommonTitle.setText("提问");
        tvCommonTitle.setVisibility(View.VISIBLE);
        // The request runs in the background, so mType may still be empty when the user first
        // opens the category picker.
        getAskTypr();
        askQuestionContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only shows the current length against 100. For example, 37 characters shows
                // "37/100". No limit is enforced here.
                askQuestionContentZishu.setText(s.length() + "/100");
            }
        });
    }

    @OnClick({R.id.ask_question_tijiao, R.id.ask_question_type, R.id.ask_question_xuanshang, R.id.ivCommonTitleBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ask_question_tijiao:
                sumbitAsk();
                break;
            case R.id.ask_question_type:
                // A new picker is built on each tap, so it shows whatever mType holds at that
                // moment, including entries that arrived after an earlier tap.
                getleixing();
                mOptionsPickerView1.show();
                break;
            case R.id.ask_question_xuanshang:
                // A new picker is built on each tap. Its choice is written into
                // askQuestionXuanshang, which sumbitAsk later reads back.
                getjifen();
                mOptionsPickerView.show();
                break;
            case R.id.ivCommonTitleBack:
                finish();
                break;
        }
    }

    /**
     * Sends the category request with no parameters and parses the reply with Gson. Only a reply
     * with status 1 adds entries. Any other status, and any error, leaves both lists unchanged.
     */
    private void getAskTypr() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        MyOkHttp.getInstance().getData(mContext, CommonUrl.ASKTYPE, map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                Gson gson = new Gson();
                AskTypeBean askTypeBean = gson.fromJson(s, AskTypeBean.class);
                if (askTypeBean.getStatus() == 1) {
                    List<AskTypeBean.DataBean> data = askTypeBean.getData();
                    // Each entry goes down at most three levels. The label joins the names of
                    // every level present with "-", and the id comes from the deepest level. For
                    // example, top "A" with child "B" and no grandchild gives the label "A-B" and
                    // the child's id.
                    for (int i = 0; i < data.size(); i++) {
                        AskTypeBean.DataBean.AskClassBeanX askClass = data.get(i).getAskClass();
                        String classname = data.get(i).getClassName();
                        if (askClass == null) {
                            mType.add(classname);
                            classIdList.add("" + data.get(i).getClassid());
                        } else {
                            classname = classname + "-" + askClass.getClassName();
                            AskTypeBean.DataBean.AskClassBeanX.AskClassBean askClass1 = askClass.getAskClass();
                            if (askClass1 == null) {
                                mType.add(classname);
                                classIdList.add("" + askClass.getClassid());
                            } else {
                                classname = classname + "-" + askClass1.getClassName();
                                mType.add(classname);
                                classIdList.add("" + askClass1.getClassid());
                            }

                        }
                    }
                }
            }

            @Override
            public void seterr(Throwable e) {

            }
        });
    }

    /**
     * Builds the category picker from mType. Making a choice sets both the shown label and ClassID
     * from the same index.
     */
    public void getleixing() {
        mOptionsPickerView1 = new OptionsPickerView(this);
        mOptionsPickerView1.setPicker(mType);
        mOptionsPickerView1.setCyclic(false);
        mOptionsPickerView1.setCancelable(true);
        // Starts with the second row selected, not the first.
        mOptionsPickerView1.setSelectOptions(1);
        mOptionsPickerView1.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                // Ignores indexes that fall outside either list, for example when the picker was
                // built from an empty mType.
                if (options1 < 0 || options1 >= mType.size() || options1 >= classIdList.size()) {
                    return;
                }
                askQuestionType.setText(mType.get(options1));
                ClassID = classIdList.get(options1);
            }
        });

    }

    /**
     * The four labels are fixed. The chosen label is stored only as the TextView text, and
     * sumbitAsk matches that text exactly to find the amount.
     */
    public void getjifen() {
        mOptionsPickerView = new OptionsPickerView(this);
        final ArrayList<String> jifen = new ArrayList<>();
        jifen.add("无悬赏");
        jifen.add("5分");
        jifen.add("10分");
        jifen.add("20分");

        mOptionsPickerView.setPicker(jifen);
        mOptionsPickerView.setCyclic(false);
        mOptionsPickerView.setCancelable(true);
        mOptionsPickerView.setSelectOptions(1);
        mOptionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                askQuestionXuanshang.setText(jifen.get(options1));
            }
        });
    }


    /**
     * Checks the category, then the title, then the content. The first check that fails shows its
     * toast and stops, so at most one message appears per tap.
     */
    private void sumbitAsk() {
        if (TextUtils.isEmpty(ClassID)) {
            showToast("请选择您要提问的问题类型");
            return;
        }
        if (TextUtils.isEmpty(askQuestionTitle.getText().toString())) {
            showToast("请输入问题的标题");
            return;
        }
        if (TextUtils.isEmpty(askQuestionContent.getText().toString())) {
            showToast("请输入问题的内容，不大于100字");
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Always sends TopicID as an empty string.
        map.put("TopicID", "");
        map.put("ClassID", ClassID);
        map.put("topic", askQuestionTitle.getText().toString());
        map.put("content", askQuestionContent.getText().toString());
        // Turns the reward label into a number, for example "10分" becomes 10. If the text matches
        // none of the four labels, for example when no reward was ever picked, the request has no
        // "money" entry.
        String s = askQuestionXuanshang.getText().toString();
        if (s.equals("无悬赏")) {
            map.put("money", 0);
        } else if (s.equals("5分")) {
            map.put("money", 5);
        } else if (s.equals("10分")) {
            map.put("money", 10);
        } else if (s.equals("20分")) {
            map.put("money", 20);
        }
        // On success it only shows a toast. The reply body is not checked, errors are ignored and
        // the screen stays open.
        MyOkHttp.getInstance().getData(mContext, CommonUrl.ASKCOMMIT, map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                showToast("提交问题");
            }

            @Override
            public void seterr(Throwable e) {

            }
        });
    }

}
