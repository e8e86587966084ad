/*
 * Backs a post detail screen by turning API calls for the post, its comments, reply pages, comment
 * creation, deletion and likes into NetResult values on LiveData streams. Each action method
 * launches a coroutine in viewModelScope, posts a loading state, then posts success or failure
 * depending on what safeApiCall returns; any other result is ignored. The only shared mutable
 * state is the comment page counter and the per-comment reply page map, which the paging methods
 * advance on success and roll back or leave unchanged on failure. Because postValue is used,
 * several posts made before the main thread runs can collapse into the last one, so observers may
 * miss a loading state.
 */
package pw.z.evnoren.vm.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.safeApiCall
import pw.z.evnoren.bean.DeleteComment
import pw.z.evnoren.bean.LikeComment
import pw.z.evnoren.bean.ViewAllComment
import pw.z.evnoren.bean.request.CommentAddRequest
import pw.z.evnoren.bean.request.CommentPageRequest
import pw.z.evnoren.bean.request.CommentRemainReplyPageRequest
import pw.z.evnoren.bean.response.CommentPageResponse
import pw.z.evnoren.bean.response.PostListResponse

class PostDetailViewModel : BasePostViewMode() {

    /**
     * Fed both by getPostDetail and by notifyPostDetailChanged, so observers cannot tell a fetched
     * record from a locally pushed one.
     */
    private val _postDetail = MutableLiveData<NetResult<PostListResponse.PostRecord>>()
    val livePostDetail: LiveData<NetResult<PostListResponse.PostRecord>> = _postDetail

    fun getPostDetail(postId: String){
        viewModelScope.launch(getExceptionHandler()) {
            _postDetail.postValue(NetResult.loading())
            when(val resp = safeApiCall { api.getPostDetail(postId) }){
                is NetResult.Success -> {
                    _postDetail.postValue(NetResult.success(resp.data))
                }
                is NetResult.Failure -> {
                    _postDetail.postValue(NetResult.failure(resp.exception))
                }
                else -> {}
            }
        }
    }

    /**
     * Pushes an already updated record without a request, posted as success so observers handle it
     * exactly like a fetched result.
     */
    fun notifyPostDetailChanged(item: PostListResponse.PostRecord) {
        _postDetail.postValue(NetResult.success(item))
    }

    companion object{
        const val COMMENT_PAGE_SIZE = 10
    }

    /**
     * Page number of the most recently requested page of top-level comments, 1-based;
     * refreshCommentPage resets it and loadMoreCommentPage moves it.
     */
    private var commentPageNo = 1
    var commentPageEnableLoadMore = false
    private val _commentPage = MutableLiveData<NetResult<List<CommentPageResponse.Comment>>>()
    val liveCommentPage : LiveData<NetResult<List<CommentPageResponse.Comment>>> = _commentPage
    private val _commentPageLoadMore = MutableLiveData<NetResult<List<CommentPageResponse.Comment>>>()
    val liveCommentPageLoadMore : LiveData<NetResult<List<CommentPageResponse.Comment>>> = _commentPageLoadMore
    /**
     * Always asks for page 1 and posts to liveCommentPage, kept apart from the load-more stream so
     * observers can replace the list instead of appending to it.
     */
    fun refreshCommentPage(postId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            commentPageNo = 1
            _commentPage.postValue(NetResult.loading())
            when(val resp = safeApiCall { api.getCommentPage(CommentPageRequest(commentPageNo, COMMENT_PAGE_SIZE, postId)) }){
                is NetResult.Success -> {
                    // A null records field becomes an empty list, so a success here never carries
                    // null.
                    _commentPage.postValue(NetResult.success(resp.data.records ?: emptyList()))
                }
                is NetResult.Failure -> {
                    _commentPage.postValue(NetResult.failure(resp.exception))
                }
                else -> {}
            }
        }
    }
    fun loadMoreCommentPage(postId: String) {
        viewModelScope.launch(getExceptionHandler()) {
            // The counter moves before the request and is moved back when nothing new arrives, so
            // the next call asks for the same page again.
            commentPageNo += 1
            _commentPageLoadMore.postValue(NetResult.loading())
            when(val resp = safeApiCall { api.getCommentPage(CommentPageRequest(commentPageNo, COMMENT_PAGE_SIZE, postId)) }){
                is NetResult.Success -> {
                    val list = ArrayList<CommentPageResponse.Comment>()
                    resp.data.records?.let {
                        // If page 3 comes back empty the counter returns to 2 and the next call
                        // requests page 3 again; a null records field posts an empty list but
                        // keeps the counter at 3.
                        if (it.isEmpty()) commentPageNo -= 1
                        list.addAll(it)
                    }
                    _commentPageLoadMore.postValue(NetResult.success(list))
                }
                is NetResult.Failure -> {
                    // Undoing the increment lets a retry request the page that failed.
                    commentPageNo -= 1
                    _commentPageLoadMore.postValue(NetResult.failure(resp.exception))
                }
                else -> {}
            }
        }
    }

    /**
     * 按一级评论id记录下一次要加载的回复页码
     */
    private val remainReplyPageNoMap = ConcurrentHashMap<String,Int>()
    private val _remainReplyPage = MutableLiveData<NetResult<ViewAllComment>>()
    val liveRemainReplyPage : LiveData<NetResult<ViewAllComment>> = _remainReplyPage
    /**
     * Reads the next page for this top-level comment from the map, defaulting to 1, appends the
     * replies to the passed object's commentsList in place and posts that same object back.
     */
    fun getRemainReplyPage(postId: String, viewAllComment: ViewAllComment, maxTime: String) {
        viewModelScope.launch(getExceptionHandler()) {
            _remainReplyPage.postValue(NetResult.loading())

            val pageNo = remainReplyPageNoMap[viewAllComment.level1CommentId] ?: 1
            when(val resp = safeApiCall {
                api.getRemainReplyPage(
                    CommentRemainReplyPageRequest(
                    pageNo,
                    COMMENT_PAGE_SIZE,
                    postId,
                    viewAllComment.level1CommentId,
                    maxTime))
            }){
                is NetResult.Success -> {
                    // Lets observers know whether this batch is the first page of replies for the
                    // comment.
                    viewAllComment.isFirstPage = pageNo == 1
                    viewAllComment.commentsList.addAll(resp.data.records ?: listOf())
                    _remainReplyPage.postValue(NetResult.success(viewAllComment))
                    // The map advances only after a success, so a failed request leaves the same
                    // page to be retried.
                    remainReplyPageNoMap[viewAllComment.level1CommentId] = pageNo + 1
                }
                is NetResult.Failure -> {
                    //无需恢复
                    _remainReplyPage.postValue(NetResult.failure(resp.exception))
                }
                else -> {}
            }
        }
    }
    /**
     * Makes every top-level comment start again from reply page 1 on its next getRemainReplyPage
     * call.
     */
    fun clearRemainReplyPageNo(){
        remainReplyPageNoMap.clear()
    }


    private val _addComment = MutableLiveData<NetResult<Pair<CommentAddRequest, CommentPageResponse.Comment?>>>()
    val liveAddComment : LiveData<NetResult<Pair<CommentAddRequest, CommentPageResponse.Comment?>>> = _addComment

    fun addComment(commentAddRequest: CommentAddRequest) {
        viewModelScope.launch(getExceptionHandler()) {
            _addComment.postValue(NetResult.loading())
            when(val resp = safeApiCall { api.addComment(commentAddRequest) }){
                is NetResult.Success -> {
                    // The original request is paired with the returned comment, which may be null,
                    // so observers know what was submitted.
                    _addComment.postValue(NetResult.success(commentAddRequest to resp.data))
                }
                is NetResult.Failure -> {
                    _addComment.postValue(NetResult.failure(resp.exception))
                }
                else -> {}
            }
        }
    }

    private val _deleteComment = MutableLiveData<NetResult<Pair<Any?,DeleteComment>>>()
    val liveDeleteComment : LiveData<NetResult<Pair<Any?,DeleteComment>>> = _deleteComment

    fun deleteComment(deleteComment: DeleteComment) {
        viewModelScope.launch(getExceptionHandler()) {
            _deleteComment.postValue(NetResult.loading())
            when(val resp = safeApiCall { api.deleteComment(deleteComment.deleteCommentId) }){
                is NetResult.Success -> {
                    // Pairs the server's untyped response with the passed DeleteComment so
                    // observers can find the entry to remove.
                    _deleteComment.postValue(NetResult.success(resp.data to deleteComment))
                }
                is NetResult.Failure -> {
                    _deleteComment.postValue(NetResult.failure(resp.exception))
                }
                else -> {}
            }
        }
    }

    private val _likeComment = MutableLiveData<NetResult<Pair<Any?,LikeComment>>>()
    val liveLikeComment : LiveData<NetResult<Pair<Any?,LikeComment>>> = _likeComment

    fun likeComment(likeComment: LikeComment) {
        viewModelScope.launch(getExceptionHandler()) {
            _likeComment.postValue(NetResult.loading())
            when(val resp = safeApiCall { api.likeComment(likeComment.likeCommentId) }){
                is NetResult.Success -> {
                    // The LikeComment sent in is returned alongside the response so observers can
                    // update the matching item.
                    _likeComment.postValue(NetResult.success(resp.data to likeComment))
                }
                is NetResult.Failure -> {
                    _likeComment.postValue(NetResult.failure(resp.exception))
                }
                else -> {}
            }
        }
    }

    private val _cancelLikeComment = MutableLiveData<NetResult<Pair<Any?,LikeComment>>>()
    val liveCancelLikeComment : LiveData<NetResult<Pair<Any?,LikeComment>>> = _cancelLikeComment

    fun cancelLikeComment(likeComment: LikeComment) {
        viewModelScope.launch(getExceptionHandler()) {
            _cancelLikeComment.postValue(NetResult.loading())
            when(val resp = safeApiCall { api.cancelCommentLike(likeComment.likeCommentId) }){
                is NetResult.Success -> {
                    // Uses its own stream, separate from liveLikeComment, so observers can tell an
                    // unlike result from a like result.
                    _cancelLikeComment.postValue(NetResult.success(resp.data to likeComment))
                }
                is NetResult.Failure -> {
                    _cancelLikeComment.postValue(NetResult.failure(resp.exception))
                }
                else -> {}
            }
        }
    }
}
