/*
 * Activity that shows one web page, taken from the "url" intent extra, inside an AgentWeb
 * container with its default progress indicator. Callers start it through the static go helper,
 * which ignores empty URLs. The title bar background follows the current style type, and the back
 * button finishes the activity.
 */
package com.norlaro.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlaro.R;
import com.norlaro.base.BaseActivity2;
import com.norlaro.interfice.UpdateFlage;
import com.just.agentweb.AgentWeb;

public class MyWebView extends BaseActivity2 {


    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;

    private String url;

    private AgentWeb mAgentWeb;

    @Override
    protected void initView() {
        // The layout must contain R.id.content, which initData uses as the parent of the web
        // container.
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initData() {
        super.initData();
        // Null when the activity was started without the extra, for example other than through go.
        url = getIntent().getStringExtra("url");
        // -1 for both width and height equals MATCH_PARENT, so the web view fills the container.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) findViewById(R.id.content), new LinearLayout.LayoutParams(-1, -1))

                .useDefaultIndicator()

                .createAgentWeb()

                .ready()

                .go(url);

    }

    /**
     * A null or empty URL returns without starting anything.
     */
    public static void go(Context context,String url){
        if (TextUtils.isEmpty(url)){
            return;
        }
        Intent intent = new Intent(context, MyWebView.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        // Each of the five styles maps to its own title-bar shape; any other value keeps the
        // current background.
        super.setType(type);
        switch (type) {
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                break;
            case STYLE_BALK:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // mAgentWeb is assigned in initData, so this teardown relies on initData having run.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.img_return_back)
    void back(){
        finish();
    }
}
