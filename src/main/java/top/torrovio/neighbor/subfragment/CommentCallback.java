/*
 * Receives the result of a request that returns a comment for MomentDetailsFragment. On success it
 * puts that comment first in the fragment's list, updates the view model and page state, scrolls
 * to the list and raises the shared neighbour status flag. On failure it only shows the server
 * message.
 */
package top.torrovio.neighbor.subfragment;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.neighbor.adapter.CommentMomentAdapter;
import top.torrovio.neighbor.entity.CommentEntityWrapper;

class CommentCallback implements NetWorkDelegate.BaseEnqueueCall<CommentEntityWrapper> {
    final MomentDetailsFragment fragment;

    CommentCallback(MomentDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Inserting at index 0 places the new comment above older ones, which is why the scroll below
     * targets the list's top.
     */
    @Override
    public void onSuccess(ResponseBean<CommentEntityWrapper> responseBean) {
        ((CommentMomentAdapter) fragment.mBaseQuickAdapter).addData(0, responseBean.getData());
        fragment.mBaseViewModel.addComment();
        fragment.mStatusLayoutManager.showSuccessLayout();
        // getTop is the list's offset inside its parent, so scrolling the nested view there brings
        // the newest comment into sight.
        int top = fragment.mBinding.recycleView.getTop();
        fragment.mBinding.nestedScrollView.smoothScrollTo(0, top);
        ServiceFactory.getInstance().getConstantService().getStatus4Neighbor().setValue(true);
    }

    @Override
    public void onFailure(Throwable throwable, ResponseBean<CommentEntityWrapper> responseBean) {
        ToastUtil.show(responseBean.getMsg());
    }
}
