/*
 * Wraps VideoDetailViewModel.loadReplies as a two-argument suspend block for a coroutine builder.
 * create makes a fresh instance for each start, carrying the same comment id, page and view model,
 * and invoke runs that new instance's body at once. The body never suspends: loadReplies launches
 * its own coroutine and returns, so this block finishes before the replies arrive.
 */
package com.example.businessvideotwo.app.ui.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine block that loads a page of a comment's replies into the view model's replyList. */
public final class CommentLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final String commentId;
    private final String page;
    private final VideoDetailViewModel vm;

    public CommentLoader(String commentId, String page, VideoDetailViewModel vm, Continuation completion) {
        super(2, completion);
        this.commentId = commentId;
        this.page = page;
        this.vm = vm;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new CommentLoader(commentId, page, vm, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((CommentLoader) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        vm.loadReplies(commentId, page);
        return Unit.INSTANCE;
    }
}
