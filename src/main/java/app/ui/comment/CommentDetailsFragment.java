/*
 * Dialog that shows one root comment and its replies. The caller sets comment before the view is
 * built. initView then fills in the name, text and like count, attaches a CommentAdapter, and
 * launches a CommentLoader for that comment's id in the VideoDetailViewModel's scope. onCreate
 * subscribes to that model's replyList, so reply updates reach the screen through LiveData and
 * RepliesObserver. The ViewModel is created lazily on first access and is kept in this fragment's
 * ViewModelStore.
 */
package app.ui.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.example.businessvideotwo.application.EApplication;
import app.base.BaseDialogFragment;
import app.binding.CommentDetailsBinding;
import com.example.businessvideotwo.date.bean.RootCommentData;
import com.example.businessvideotwo.ui.adapter.CommentAdapter;
import com.example.businessvideotwo.app.ui.viewmodel.CommentLoader;
import com.example.businessvideotwo.app.ui.viewmodel.VideoDetailViewModel;
import com.xuao.suxue.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**-----评论详情弹窗------*/
public final class CommentDetailsFragment extends BaseDialogFragment<CommentDetailsBinding> {

    /**
     * Resolved on the first getValue(); later calls return the same instance.
     */
    public final Lazy<VideoDetailViewModel> viewModel;

    public RootCommentData comment;

    public CommentAdapter commentAdapter;


    public static final int INITIAL_PAGE = 0;

    public CommentDetailsFragment(Context context) {
        super(CommentDetailsInflater.INSTANCE,context);
        viewModel = LazyKt.lazy(new ViewModelInitializer());
    }

    /**
     * Builds the same key that ViewModelProvider.get(Class) uses by default, so code that asks
     * this fragment for VideoDetailViewModel by class gets this instance. The canonical-name check
     * mirrors that method, because local and anonymous classes have no canonical name.
     */
    private final class ViewModelInitializer extends Lambda<VideoDetailViewModel> implements Function0<VideoDetailViewModel> {
        public ViewModelInitializer() {
            super(0);
        }

        // 从 ViewModelStore 获取或创建 VideoDetailViewModel
        @Override
        public VideoDetailViewModel invoke() {
            ViewModelStoreOwner owner = CommentDetailsFragment.this;
            // The factory passes the application to AndroidViewModel constructors.
            ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(EApplication.getInstance());
            String canonicalName = VideoDetailViewModel.class.getCanonicalName();
            if (canonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            Class<VideoDetailViewModel> modelClass = VideoDetailViewModel.class;
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            return new ViewModelProvider(owner, factory).get(key, modelClass);
        }
    }

    @Override
    public void initView() {
        bottomAligned = true;

        getBinding().detele.setOnClickListener(new DismissClickListener(this));

        getBinding().hfS.setOnClickListener(NoOpClickListener.INSTANCE);
        
        // The image list stays hidden; only the reply list is populated.
        getBinding().recyclerViewimg.setVisibility(View.GONE);

        // 填充对应评论的数据到 UI
        // comment must be set before initView runs; if it is null, no text, adapter or reply load
        // is set up.
        if (comment != null) {
            // 设置用户名
            getBinding().title.setText(comment.getNickName());
            
            // 设置评论内容
            getBinding().content.setText(comment.getContent());
            
            // 设置点赞数
            getBinding().zanNumber.setText(String.valueOf(comment.getZan_number()));
            
            // 设置点赞状态
            if (comment.getZan_status() == 1) {
                // Only status 1 shows the liked icon; every other value, including 0, shows the
                // unliked one.
                getBinding().zanNumber.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan_yes, 0, 0, 0);
            } else {
                getBinding().zanNumber.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan_no, 0, 0, 0);
            }
            
            // 点赞按钮点击事件
            getBinding().zanNumber.setOnClickListener(ZanClickListener.INSTANCE);

            // 初始化 RecyclerView
            commentAdapter = new CommentAdapter();
            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(context));
            getBinding().recyclerView.setAdapter(commentAdapter);

            // 加载回复列表数据
            VideoDetailViewModel detailViewModel = viewModel.getValue();
            String replyCommentId = String.valueOf(comment.getId());
            // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is
            // cleared, not when the dialog closes. Nothing is read back from the launched job. The
            // screen updates only through the replyList observer set in onCreate.
            BuildersKt.launch(ViewModelKt.getViewModelScope(detailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommentLoader(replyCommentId, "1", detailViewModel, null));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With the fragment as lifecycle owner, updates arrive only while it is at least started,
        // and the observer is removed when it is destroyed.
        viewModel.getValue().replyList.observe(this, new RepliesObserver(this));
    }
}
