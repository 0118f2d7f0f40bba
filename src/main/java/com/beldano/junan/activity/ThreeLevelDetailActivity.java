/*
 * Shows one article as a scrolling list whose header carries the title, metadata, HTML body in a
 * WebView and an optional video, followed by pages of comments. On start, loadData fetches the
 * detail and the first comment page in one merged stream and sends each result to setDetailData or
 * setCommontListData. Later pages come from load-more, which advances mPage before fetching;
 * failures roll it back. The collect, like and per-comment like toggles disable their control
 * until the request answers, then update the cached bean or row. Leaving the screen posts a video
 * viewing record and then finishes, and each pause reports the seconds spent since the last
 * resume.
 */
package com.beldano.junan.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.beldano.junan.R;
import com.beldano.junan.adapter.ArticleDetailCommentAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.ArticleCommentBean;
import com.beldano.junan.bean.ArticleCommentData;
import com.beldano.junan.bean.ArtilcleDetailBean;
import com.beldano.junan.bean.ThreeLevel;
import com.beldano.junan.common.utils.LogUtil;
import com.beldano.junan.common.utils.ShareSdkUtils;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.config.Config;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.RetrofitHelper;
import com.beldano.junan.http.error.ApiException;
import com.beldano.junan.http.error.ErrorUtil;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.ArticleRequestBean;
import com.beldano.junan.http.response.HttpResultMapper;
import com.beldano.junan.utils.RxKeyboardTool;
import com.beldano.junan.utils.RxTimeTool;
import com.beldano.junan.utils.UIUtils;
import com.beldano.junan.utils.UserHelper;
import com.beldano.junan.utils.WebViewUtil;
import com.beldano.junan.view.widgets.JzvdStdThree;
import com.beldano.junan.view.widgets.recycleviewdivider.CustomDividerItemDecoration_NoFirstLast;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the header views, paging counters and the cached detail bean that every click handler
 * reads, so most actions depend on the data loaded in loadData.
 */
public class ThreeLevelDetailActivity extends BaseActivity {

    /**
     * Intent extra key read in initView for the id that every request in this activity sends.
     */
    public static final String ARTICLE_ID = "article_id";

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_article_location_comment)
    ImageView ivArticleLocationComment;
    @BindView(R.id.iv_article_dianzan)
    ImageView mArticleDianzan;
    @BindView(R.id.iv_article_share)
    ImageView ivArticleShare;
    @BindView(R.id.iv_article_collect)
    ImageView mArticleCollect;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Stays null when the intent carries no extras; it is then passed unchanged into each request.
     */
    private String mArticleId;

    /**
     * One-based page of comments last requested; load-more increments it first, and a failed load
     * or a new comment resets or rolls it back.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    private TextView mArticleTitle;
    private TextView mArticleAuthor;
    private TextView mArticleTime;
    private TextView mArticleReadNum;
    private TextView mArticleAllComment;
    private TextView mArticleNoComment;
    private LinearLayout mCommentContainer;
    private TextView mTestExam;
    private JzvdStdThree mJzvdStd;
    private TextView mVideoTitle;
    /**
     * Null until the detail arrives; clickCollect and clickThumpsUp return early while it is null,
     * and the toggle callbacks update its Y/N flags so the next tap picks the opposite request.
     */
    private ArtilcleDetailBean mArtilcleDetailBean;
    private ArticleDetailCommentAdapter mAdapter;
    /**
     * Data position of the comment opened for reply, kept until onActivityResult writes the
     * returned comment back into that slot.
     */
    private int mReplyCommentPosition = 0;
    /**
     * Shared by every comment row, so only one comment-like request can be in flight at a time
     * across the whole list.
     */
    private boolean mThumsUpClickable = true;
    private LinearLayout mVideoContainer;
    WebView mWebView;

    private String imageUrl = null;
    private String mSaveMessage = "失败";
    private Bitmap mBitmap = null;
    private Uri uri = null;
    @BindView(R.id.header)
    MaterialHeader header;

    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.et_comment)
    EditText mEditTextComment;
    @BindView(R.id.iv_no_net)
    ImageView ivNoNet;
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_three_level;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields declared above; those fields are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mTitleText.setText("悦读正文");
        // Without extras both mArticleId and type stay null, and no error is raised here.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mArticleId = extras.getString(ARTICLE_ID);
            type = extras.getString("type");
        }
    }

    @Override
    public void initData() {
        // Pull-to-refresh starts off; only load-more is active until a later comment page arrives
        // and setCommontListData turns refresh on.
        mRefreshLayout.setEnableRefresh(false);
        // The adapter and header views must exist before loadData, because both result handlers
        // write into them.
        initRecyclerView();
        loadData();
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the request; getArticleCommontListData's error path
                // undoes it so the same page is asked for again.
                mPage++;
                getArticleCommontListData();
            }
        });

    }

    /**
     * Requests the comment page held in mPage with mPageSize items and passes the result to
     * setCommontListData.
     */
    private void getArticleCommontListData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mArticleId);
        params.put("current", mPage + "");
        params.put("size", mPageSize + "");
        DataManager.getInstance().getArticleCommontListData(new DefaultSingleObserver<ArticleCommentBean>() {
            @Override
            public void onSuccess(ArticleCommentBean bean) {
                super.onSuccess(bean);
                setCommontListData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                // Rolls back the increment from load-more: a failed page 3 returns mPage to 2, so
                // the next load-more asks for 3 again. Page 1 is never lowered below 1.
                if (mPage > 1) mPage--;

            }
        }, params);
    }

    /**
     * Page 1 or lower replaces the adapter data and switches between the comment count label and
     * the empty label; higher pages append and enable refresh. A null bean or null record list
     * changes nothing, not even the refresh indicator.
     */
    private void setCommontListData(ArticleCommentBean bean) {
        if (bean == null || bean.getRecords() == null) {
            return;
        }
        if (mPage <= 1) {
            mAdapter.setNewData(bean.getRecords());
            if (bean.getRecords() == null || bean.getRecords().size() == 0) {
                mArticleAllComment.setVisibility(View.GONE);
                mArticleNoComment.setVisibility(View.VISIBLE);
                // With no comments, load-more stays off, since no further page can follow.
                mRefreshLayout.setEnableLoadmore(false);
            } else {
                mArticleAllComment.setVisibility(View.VISIBLE);
                mArticleNoComment.setVisibility(View.GONE);
                mRefreshLayout.setEnableLoadmore(true);
            }
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(bean.getRecords());
        }

        // Ends paging on the last page: with 3 pages the third load marks no more data. When the
        // server reports 0 pages, mPage 1 never matches, but an empty first page has already
        // turned load-more off.
        if (mPage == bean.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    /**
     * Fetches only the detail, showing the loading dialog until either callback dismisses it;
     * loadData fetches the detail and comments together instead.
     */
    private void getArticleDetailData() {
        showLoadDialog();
        DataManager.getInstance().getArticleDetailData(new DefaultSingleObserver<ArtilcleDetailBean>() {
            @Override
            public void onSuccess(ArtilcleDetailBean bean) {
                super.onSuccess(bean);
                dissLoadDialog();
                setDetailData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
            }
        }, mArticleId);
    }

    /**
     * Fills the header from the detail bean and keeps it for the toggle handlers; each flag counts
     * as set only for the exact string Y.
     */
    private void setDetailData(ArtilcleDetailBean detailBean) {
        if (detailBean == null) {
            return;
        }
        this.mArtilcleDetailBean = detailBean;
        WebViewUtil.loadHtml(mWebView, detailBean.getContent());
        mArticleTitle.setText(detailBean.getTitle());
        mArticleAuthor.setText(detailBean.getAuthor());
        mArticleTime.setText(RxTimeTool.milliseconds2String(detailBean.getCreateTime()));
        mArticleReadNum.setText("阅读 " + detailBean.getReadedCount());
        mArticleCollect.setImageResource("Y".equals(detailBean.getIsFavorite()) ? R.mipmap.collect_s : R.mipmap.collect_n);
        mArticleDianzan.setImageResource("Y".equals(detailBean.getHasThumsUp()) ? R.mipmap.dianzan_s : R.mipmap.dianzan_n);
        mTestExam.setVisibility("Y".equals(detailBean.getHasContest()) ? View.VISIBLE : View.GONE);

        // Only an exact N hides the video, so a null or any other value shows the container and
        // starts playback at once.
        if ("N".equals(detailBean.getHasVideo())) {
            mVideoContainer.setVisibility(View.GONE);
        } else {
            mVideoContainer.setVisibility(View.VISIBLE);
            mVideoTitle.setText(detailBean.getVideoTitle());
            mJzvdStd.setUp(detailBean.getVideoUrl(), "", 0);
            mJzvdStd.startVideo();
        }
    }

    @OnClick({R.id.iv_title_back, R.id.iv_article_collect, R.id.iv_article_dianzan, R.id.iv_article_location_comment,
            R.id.iv_article_share, R.id.tv_send_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                // Back in the title bar goes through the viewing-record request, and the activity
                // finishes only when that request answers.
                threeLevelRr(null);
                break;
            case R.id.iv_article_collect:
                clickCollect();
                break;
            case R.id.iv_article_dianzan:
                clickThumpsUp();
                break;
            case R.id.iv_article_location_comment:
                scroll();
                break;
            case R.id.iv_article_share:
                //正文分享页面
                String url = "http://share.example/share/details.html?id=" + mArticleId;
                ShareSdkUtils.getInstances().showShareDialog(this,
                        mArticleTitle.getText().toString(), "君安", "", url);

                break;
            case R.id.tv_send_comment:
                sendComment();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the trimmed input as a new comment; blank or whitespace-only input stops at a toast.
     * After a send, the comment list is reloaded from page 1, replacing whatever pages were
     * loaded.
     */
    private void sendComment() {
        String content = mEditTextComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入评论内容");
            return;
        }
        RxKeyboardTool.hideKeyboard(this, mEditTextComment);
        ArticleRequestBean bean = new ArticleRequestBean();
        bean.setArttileId(mArticleId);
        bean.setContent(content);
        DataManager.getInstance().articleComment(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                scroll();
                ToastUtil.showToast("发送成功");
                mEditTextComment.setText("");
                // Resetting to page 1 makes setCommontListData replace the list and recompute the
                // empty state, not append.
                mPage = 1;
                getArticleCommontListData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error path treats the call as sent when the shared ApiException instance
                // reports success, so both callbacks can end in the same reset.
                if (ApiException.getInstance().isSuccess()) {
                    scroll();
                    ToastUtil.showToast("发送成功");
                    mEditTextComment.setText("");
                    mPage = 1;
                    getArticleCommontListData();
                } else {
                    ToastUtil.showToast(ApiException.getInstance().getError_msg());

                }
            }
        }, bean);
    }

    /**
     * Returns the on-screen Y pixel of the comment container's top edge; it can be zero or
     * negative once the header has scrolled above the screen top.
     */
    private int getCommentContainerY() {
        int[] location = new int[2];
        mCommentContainer.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * While the container is still below the screen top, scrolls by its Y minus 79dp: at Y 1500px
     * and density 3 that is 1500 - 237 = 1263px. Otherwise scrolls to adapter position 1, the
     * first row after the header.
     */
    private void scroll() {
        int commentContainerY = getCommentContainerY();
        if (commentContainerY > 0) {
            int offset = commentContainerY - DensityUtil.dp2px(79);
            mRecyclerView.smoothScrollBy(0, offset);
        } else {
            mRecyclerView.smoothScrollToPosition(1);
        }
    }


    /**
     * The icon stays unclickable until the request answers, so a second tap cannot send a
     * duplicate toggle. Every callback path enables it again. Before the detail has come, a tap
     * does nothing.
     */
    private void clickCollect() {
        if (mArtilcleDetailBean == null) {
            return;
        }
        mArticleCollect.setClickable(false);
        if ("Y".equals(mArtilcleDetailBean.getIsFavorite())) {
            articleDeleteCollect();
        } else {
            articleCollect();
        }
    }

    /**
     * Same guard and lock as clickCollect, applied to the article like icon and its HasThumsUp
     * flag.
     */
    private void clickThumpsUp() {
        if (mArtilcleDetailBean == null) {
            return;
        }
        mArticleDianzan.setClickable(false);
        if ("Y".equals(mArtilcleDetailBean.getHasThumsUp())) {
            articleCancelThumpsUp();
        } else {
            articleThumpsUp();
        }
    }

    /**
     * Removes the article from favorites, and only after an answer updates the bean flag and icon
     * and unlocks the icon, so the shown state follows the server.
     */
    private void articleDeleteCollect() {
        DataManager.getInstance().articleDeleteCollect(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                mArtilcleDetailBean.setIsFavorite("N");
                mArticleCollect.setImageResource(R.mipmap.collect_n);
                mArticleCollect.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed call still counts as done when the shared ApiException reports success;
                // in every case the icon becomes clickable again.
                if (ApiException.getInstance().isSuccess()) {
                    mArtilcleDetailBean.setIsFavorite("N");
                    mArticleCollect.setImageResource(R.mipmap.collect_n);
                }
                mArticleCollect.setClickable(true);
            }
        }, mArticleId);
    }

    /**
     * Adds the article to favorites, sending the id in a request bean and not as a bare id like
     * the removal call.
     */
    private void articleCollect() {
        ArticleRequestBean bean = new ArticleRequestBean();
        bean.setArtleId(mArticleId);
        DataManager.getInstance().articleCollect(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                mArtilcleDetailBean.setIsFavorite("Y");
                mArticleCollect.setClickable(true);
                mArticleCollect.setImageResource(R.mipmap.collect_s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (ApiException.getInstance().isSuccess()) {
                    mArtilcleDetailBean.setIsFavorite("Y");
                    mArticleCollect.setImageResource(R.mipmap.collect_s);
                }
                mArticleCollect.setClickable(true);

            }
        }, bean);
    }

    /**
     * Likes the article; the bean flag flips to Y only on an answer, so the next tap sends the
     * cancel request.
     */
    private void articleThumpsUp() {
        ArticleRequestBean bean = new ArticleRequestBean();
        bean.setArttileId(mArticleId);
        DataManager.getInstance().articleThumpsUp(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                mArtilcleDetailBean.setHasThumsUp("Y");
                mArticleDianzan.setClickable(true);
                mArticleDianzan.setImageResource(R.mipmap.dianzan_s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (ApiException.getInstance().isSuccess()) {
                    mArtilcleDetailBean.setHasThumsUp("Y");
                    mArticleDianzan.setImageResource(R.mipmap.dianzan_s);
                }
                mArticleDianzan.setClickable(true);

            }
        }, bean);
    }

    /**
     * Cancels the article like and restores the empty icon, unlocking it on every callback path.
     */
    private void articleCancelThumpsUp() {
        DataManager.getInstance().articleCancelThumpsUp(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                mArtilcleDetailBean.setHasThumsUp("N");
                mArticleDianzan.setImageResource(R.mipmap.dianzan_n);
                mArticleDianzan.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (ApiException.getInstance().isSuccess()) {
                    mArtilcleDetailBean.setHasThumsUp("N");
                    mArticleDianzan.setImageResource(R.mipmap.dianzan_n);
                }
                mArticleDianzan.setClickable(true);
            }
        }, mArticleId);
    }

    @Override
    protected void onDestroy() {
        // The WebView belongs to the header and is destroyed here, before the superclass teardown.
        if (mWebView != null) {
            WebViewUtil.destroyWebView(mWebView);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stores the resume time in shared config; recordTime measures the next visit's length
        // from this value.
        Config.CURRENTTIMEMILLIS = System.currentTimeMillis();
        // Resumes video playback that onPause stopped by releasing all videos.
        Jzvd.goOnPlayOnResume();
    }

    /**
     * Sets up a vertical list with inset dividers, creates the adapter, attaches the article
     * header and routes row child clicks to reply or like.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        CustomDividerItemDecoration_NoFirstLast itemDecoration = new CustomDividerItemDecoration_NoFirstLast(
                this, LinearLayoutManager.VERTICAL, R.drawable.shape_divider_dddddd_1);
        itemDecoration.setOffsetLeft(DensityUtil.dp2px(16));
        itemDecoration.setOffsetRight(DensityUtil.dp2px(25));
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new ArticleDetailCommentAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        initHeaderView();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_comment_reply_bum:
                        // The position from the child-click callback indexes the data list, which
                        // does not count the header row.
                        ArticleCommentData articleCommentData = (ArticleCommentData) adapter.getItem(position);
                        mReplyCommentPosition = position;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("article_comment_data", articleCommentData);
                        Intent intent = new Intent(ThreeLevelDetailActivity.this, ReplyCommentActivity.class);
                        intent.putExtras(bundle);
                        // Request code 10 is the one onActivityResult checks to write back the
                        // replied comment.
                        startActivityForResult(intent, 10);
                        break;
                    case R.id.tv_comment_dianzan_num:
                        clickItemThumsUp(adapter, view, position);

                        break;
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the reply screen's OK result; its extras must hold the updated comment
        // under article_comment_data.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            LogUtil.e("tea", "----position:" + mReplyCommentPosition);
            Bundle bundle = data.getExtras();
            ArticleCommentData articleCommentData = (ArticleCommentData) bundle.getSerializable("article_comment_data");
            // The saved data position replaces the row, and the notify adds 1 for the single
            // header view added in initHeaderView.
            mAdapter.getData().set(mReplyCommentPosition, articleCommentData);
            mAdapter.notifyItemChanged(mReplyCommentPosition + 1);

        }
    }

    /**
     * Taps are ignored while another comment-like request is running; both the shared flag and the
     * tapped view are locked until a callback releases them.
     */
    private void clickItemThumsUp(BaseQuickAdapter adapter, View view, int position) {
        if (mThumsUpClickable) {
            mThumsUpClickable = false;
            view.setClickable(false);
            ArticleCommentData commentData = (ArticleCommentData) adapter.getItem(position);
            LogUtil.e("teaaa", "点击----点赞----按钮----禁止点击-");
            if ("Y".equals(commentData.getHasThumsUp())) {
                deteleCommentThumsUp(adapter, view, position);
            } else {
                commentThumsUp(adapter, view, position);
            }
        }
    }

    /**
     * Removes a comment like and updates the row locally: the count goes from 5 to 4 with no
     * reload. The +1 on the notify skips the header row.
     */
    private void deteleCommentThumsUp(BaseQuickAdapter adapter, View view, final int position) {
        final ArticleCommentData commentData = (ArticleCommentData) adapter.getItem(position);
        DataManager.getInstance().deteleCommentThumsUp(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                commentData.setHasThumsUp("N");
                commentData.setThumsUpNum(commentData.getThumsUpNum() - 1);
                adapter.notifyItemChanged(position + 1);
                LogUtil.e("teaaa", "----删除点赞成功 成功----放开点击-----::::" + commentData.getThumsUpNum());
                view.setClickable(true);
                mThumsUpClickable = true;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Whether the error path counts as success or not, it unlocks both the view and
                // the shared flag, so a failure never leaves likes blocked.
                if (ApiException.getInstance().isSuccess()) {
                    commentData.setHasThumsUp("N");
                    commentData.setThumsUpNum(commentData.getThumsUpNum() - 1);
                    adapter.notifyItemChanged(position + 1);
                    LogUtil.e("teaaa", "----删除点赞成功 成功----放开点击-----::::" + commentData.getThumsUpNum());
                    view.setClickable(true);
                    mThumsUpClickable = true;
                } else {
                    view.setClickable(true);
                    mThumsUpClickable = true;
                }
            }
        }, commentData.getId());
    }

    /**
     * Likes a comment, sending both the article id and the comment id, then raises the local count
     * by one and redraws the row.
     */
    private void commentThumsUp(final BaseQuickAdapter adapter, final View v, final int position) {
        final ArticleCommentData commentData = (ArticleCommentData) adapter.getItem(position);
        ArticleRequestBean bean = new ArticleRequestBean();
        bean.setArttileId(mArticleId);
        bean.setCommentId(commentData.getId());
        DataManager.getInstance().commentThumsUp(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                commentData.setHasThumsUp("Y");
                commentData.setThumsUpNum(commentData.getThumsUpNum() + 1);
                adapter.notifyItemChanged(position + 1);
                v.setClickable(true);
                mThumsUpClickable = true;
                LogUtil.e("teaaa", "----点赞成功 成功----放开点击-----::::" + commentData.getThumsUpNum());

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (ApiException.getInstance().isSuccess()) {
                    commentData.setThumsUpNum(commentData.getThumsUpNum() + 1);
                    commentData.setHasThumsUp("Y");
                    adapter.notifyItemChanged(position + 1);
                    LogUtil.e("teaaa", "----点赞成功 成功----放开点击-----::::" + commentData.getThumsUpNum());
                    v.setClickable(true);
                    mThumsUpClickable = true;
                } else {
                    v.setClickable(true);
                    mThumsUpClickable = true;
                }

            }
        }, bean);
    }

    /**
     * Inflates the header layout, binds its views, sets up the WebView and test button, and adds
     * it as the list's only header, which is why row notifications add 1.
     */
    private void initHeaderView() {
        View view = View.inflate(this, R.layout.layout_three_level_head_view, null);
        mArticleTitle = view.findViewById(R.id.tv_article_title);
        mArticleAuthor = view.findViewById(R.id.tv_article_author);
        mArticleTime = view.findViewById(R.id.tv_article_time);
        mArticleReadNum = view.findViewById(R.id.tv_article_readnum);
        mArticleAllComment = view.findViewById(R.id.tv_article_all_comment);
        mArticleNoComment = view.findViewById(R.id.tv_article_no_comment);
        mCommentContainer = view.findViewById(R.id.ll_comment_container);
        mTestExam = view.findViewById(R.id.tv_article_detail_test);
        mVideoContainer = view.findViewById(R.id.ll_video_container);
        mJzvdStd = view.findViewById(R.id.jzvdstd);
        // Sets the player's media backend globally before setDetailData can call setUp and
        // startVideo.
        Jzvd.setMediaInterface(new JZMediaSystem());
        mVideoTitle = view.findViewById(R.id.tv_video_title);
        mWebView = view.findViewById(R.id.webView);
        mTestExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("article_id", mArticleId);
                // Opens the test screen for this article; the button shows only when the detail
                // reports HasContest as Y.
                gotoActivity(TestPreActivity.class, false, bundle);

            }
        });

        WebViewUtil.setWebView(mWebView, UIUtils.getContext());
        // The bridge name jsCallJavaObj must match the name the injected script calls in
        // setWebImageClick.
        mWebView.addJavascriptInterface(new JsCallJavaObj() {
            @JavascriptInterface
            @Override
            public void saveImg(String data) {
                // Receives the src of the tapped image from the page script and opens it in the
                // zoom screen.
                imageUrl = data;
                openZoomImage();
            }
        }, "jsCallJavaObj");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each page load so the img elements are in the DOM when the handlers
                // are attached.
                setWebImageClick(view);
            }
        });

        mAdapter.addHeaderView(view);
    }

    /**
     * 设置webview中img标签点击事件
     *
     * @param view
     */
    private void setWebImageClick(WebView view) {
        // Only images present when this runs get a handler; images added to the page later have no
        // click action.
        mWebView.loadUrl("javascript:(function(){"
                + "var imgs=document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<imgs.length;i++){"
                + "imgs[i].onclick=function(){"
                + "window.jsCallJavaObj.saveImg(this.src);"
                + "}}})()");
    }


    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity neither records nor
        // finishes.
        if (Jzvd.backPress()) return;
        threeLevelRr(null);
    }

    /**
     * Posts the video viewing record, then finishes in both callbacks, so the screen closes only
     * after the request answers.
     */
    private void threeLevelRr(ThreeLevel threeLevel) {
        ThreeLevel viewRecord = new ThreeLevel();
        viewRecord.articleId = mArticleId;
        // Finished is 1 only when the player reports the video ended, and 0 otherwise, including
        // when no video was shown.
        viewRecord.isFinished = (mJzvdStd.isEnd()) ? 1 : 0;
        // Converts milliseconds to whole seconds: a finished video sends its full duration,
        // otherwise the current position, so 125400 ms becomes 125.
        viewRecord.viewTime = ((mJzvdStd.isEnd()) ? mJzvdStd.getDuration() : mJzvdStd.getCurrentPosition()) / 1000L;
        DataManager.getInstance().threeLevelRr(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finish();
            }
        }, viewRecord);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e("tea", "-----------------onPause");
        recordTime();
        // Stops and releases every player on pause; onResume asks the library to continue
        // playback.
        Jzvd.releaseAllVideos();
    }

    /**
     * Reports the seconds since the last onResume: resuming at 1000000 ms and pausing at 1065500
     * ms sends 65, as integer division drops the rest. Both results are ignored.
     */
    protected void recordTime() {
        long currentTime = System.currentTimeMillis();
        long runTime = (currentTime - Config.CURRENTTIMEMILLIS) / 1000;
        Map<String, String> params = new HashMap<>();
        params.put("runTime", "" + runTime);
        params.put("userId", UserHelper.getUserId());
        params.put("articleId", mArticleId);
        DataManager.getInstance().recordRunAppTime(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, params);
    }

    /**
     * Fetches the detail and comment page mPage in parallel and merges them into one stream. Each
     * result goes through onNext by type, so merge does not fix which arrives first. The dialog
     * closes on complete or on error.
     */
    private void loadData() {
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", mArticleId);
        // mPage is still 1 at first load, so setCommontListData takes its replacing branch for
        // these comments.
        params.put("current", mPage + "");
        params.put("size", mPageSize + "");

        Observable<ArtilcleDetailBean> articleDetailDataObservable = RetrofitHelper.getInstance().getServer().
                getArticleDetailData(DataManager.getInstance().getHeaders(), mArticleId)
                .map(new HttpResultMapper.HttpResultOtheData<ArtilcleDetailBean>(null)).toObservable();
        Observable<ArticleCommentBean> articleCommentDataObservable = RetrofitHelper.getInstance().getServer().
                getArticleCommontListData(DataManager.getInstance().getHeaders(params), params)
                .map(new HttpResultMapper.HttpResultOtheData<ArticleCommentBean>(null)).toObservable();
        // Merge reports an error from either source as one error for the whole stream, so a failed
        // detail can also end comment delivery.
        Observable<Object> observable = Observable.merge(articleDetailDataObservable, articleCommentDataObservable);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof ArtilcleDetailBean) {
                            ArtilcleDetailBean detailBean = (ArtilcleDetailBean) o;
                            setDetailData(detailBean);
                        } else if (o instanceof ArticleCommentBean) {
                            ArticleCommentBean commentBean = (ArticleCommentBean) o;
                            setCommontListData(commentBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissLoadDialog();
                        // Errors are shown only when the shared ApiException does not report
                        // success, and only when the error string is non-empty JSON with err_msg.
                        if (!ApiException.getInstance().isSuccess()) {
                            String err = ErrorUtil.getInstance().getErrorString(e);
                            if (!TextUtils.isEmpty(err)) {
                                JSONObject jsonObject = JSON.parseObject(err);
                                ToastUtil.showToast(jsonObject.getString("err_msg"));
                                // For the err_code 20006 the login screen opens in a new task with
                                // source set to relogin.
                                if ("20006".equals(jsonObject.getString("err_code"))) {
                                    LogUtil.e("tea", "----------------20006");
                                    Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                                    intent.putExtra("source", "relogin");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    UIUtils.getContext().startActivity(intent);
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        dissLoadDialog();
                    }
                });
    }

    /**
     * Opens ZoomActivity with the tapped image's URL taken from imageUrl.
     */
    private void openZoomImage() {
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", imageUrl);
        gotoActivity(ZoomActivity.class, false, bundle);
    }

    /**
     * Bridge contract for the page script; its one method receives the tapped image URL.
     */
    private interface JsCallJavaObj {
        void saveImg(String data);
    }

}
