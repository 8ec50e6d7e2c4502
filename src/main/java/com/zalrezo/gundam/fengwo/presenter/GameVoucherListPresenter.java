/*
 * Drives a paged voucher list, plus the download-notify and receive actions for the current
 * voucher batch. load and refreshLoad ask GameVoucherListModel for a page, and listener appends
 * the items to voucherListInfos, keeps the page and batch info, reports over EventBus whether the
 * list is empty and finishes the load view. After register, EventBus delivers GameDownloadedEvent
 * and ReceiveGameVoucherEvent to the onEventMainThread methods, which read and update batchInfo
 * and send requests answered by downloadedListener and receiveListener. The flags canRequestNotify
 * and isReceiverClickable stay false while such a request is in flight, and those listeners
 * restore them.
 */
package com.zalrezo.gundam.fengwo.presenter;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.GameVoucherReceiveInfo;
import com.zalrezo.gundam.fengwo.bean.VoucherListBatchInfo;
import com.zalrezo.gundam.fengwo.bean.VoucherListInfo;
import com.zalrezo.gundam.fengwo.bean.request.GameVoucherRequestInfo;
import com.zalrezo.gundam.fengwo.event.GameVoucherEvent;
import com.zalrezo.gundam.fengwo.model.GameVoucherDownloadedModel;
import com.zalrezo.gundam.fengwo.model.GameVoucherListModel;
import com.zalrezo.gundam.fengwo.model.GameVoucherReceiveModel;
import com.zalrezo.gundam.fengwo.ui.view.dialog.GameVoucherReceiveDialog;
import com.zalrezo.gundam.fengwo.ui.view.gamevoucher.GameVoucherListView;
import com.zalrezo.gundam.wight.base.ui.MyToast;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultForPageWrapper;
import com.zalrezo.gundam.model.ResultForPageWrapperInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.wight.base.model.inf.IHttpPageModel;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.wight.base.ui.inf.IRecyclerLoadView;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewResultHelper;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameVoucherListPresenter implements IHttpPresenter {

    /**
     * Supplies the adapter and the load state, and is cast to GameVoucherListView wherever a
     * Context is needed for dialogs or navigation.
     */
    private IRecyclerLoadView iRecyclerLoadView;

    private IHttpPageModel httpModel;

    /**
     * All items loaded so far: null until the first page arrives, replaced by a new list on each
     * page-1 reply and appended to for later pages.
     */
    private List<VoucherListInfo> voucherListInfos;

    /**
     * Page info from the last successful reply, read by getPage and by the error path.
     */
    private PageInfo pageInfo;

    /**
     * Batch from the last list reply, null until one has been parsed; the download and receive
     * flows also set its Downloaded and Received flags in place.
     */
    private VoucherListBatchInfo batchInfo;

    /**
     * Set false when a receive click is handled; branches that only show a dialog or open login
     * restore it at once, while the request path waits for receiveListener.
     */
    private boolean isReceiverClickable = true;

    //防止重复请求下载方法
    private boolean canRequestNotify = true;

    private IUIDataListener listener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            List<VoucherListInfo> mVoucherListInfoList = null;
            PageInfo pages = null;
            IAdapterHelp adapterHelp = null;
            try {
                ResultForPageWrapper<?> result = (ResultForPageWrapper<?>) object;
                adapterHelp = iRecyclerLoadView.getAdapter();
                // A non-1 code shows the server message and returns, but finally still posts the
                // empty event and finishes loading with a null list and lastPages 0.
                if (result.getCode() != 1) {
                    MyToast.showToast(BaseApplication.getInstance(), result.getMsg());
                    return;
                }
                ResultForPageWrapperInfo<VoucherListInfo> data = (ResultForPageWrapperInfo<VoucherListInfo>) result.getData();
                batchInfo = data.getBatchInfo();
                // The batch id is stored per user by appending the uid to the key.
                SharepreferenceUtils.setSharedPreferencesToString("gameVoucherBatchId" + LoginManager.getInstance().getUid(), batchInfo.BatchID + "");
                // rdata must be a VoucherListInfo array; the fixed-size list from Arrays.asList is
                // only read, since addAll copies its items.
                mVoucherListInfoList = Arrays.asList((VoucherListInfo[]) result.getData().getRdata());
                pages = data.getPages();

                // A page-1 reply starts a fresh list, so a refresh replaces the old items; for
                // example, pages 1 and 2 with 10 items each leave 20, and a later page-1 reply
                // leaves 10.
                if (data.getPages().getCurrentPage() == 1) {
                    voucherListInfos = new ArrayList<>();
                }
                voucherListInfos.addAll(mVoucherListInfoList);
                pageInfo = pages;
                // The adapter gets the whole accumulated list, not just this page.
                adapterHelp.notifyDataSetChanged(voucherListInfos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs after success, after a non-1 code and after any caught exception, so the
                // empty-state event and the load finish are sent in each case.
                if (voucherListInfos == null || voucherListInfos.size() == 0)
                    EventBus.getDefault().post(new GameVoucherEvent.GameVoucherListIsEmptyEvent(true));
                else
                    EventBus.getDefault().post(new GameVoucherEvent.GameVoucherListIsEmptyEvent(false));
                // pages is still null if parsing stopped before it was read, which gives lastPages
                // 0.
                int lastPages = 0;
                if (pages != null) {
                    lastPages = pages.getIsLastPage();
                }
                // loadFinsh receives only this reply's items, which are null when parsing failed.
                LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), mVoucherListInfoList, lastPages, adapterHelp,
                        iRecyclerLoadView.getIILoadViewState(), iRecyclerLoadView);
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            error.printStackTrace();
            IAdapterHelp adapterHelp = iRecyclerLoadView.getAdapter();
            int lastPages = 0;
            // Uses the page info of the last successful load, or 0 when none has arrived.
            if (pageInfo != null) {
                lastPages = pageInfo.getIsLastPage();
            }
            LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), null, lastPages, adapterHelp,
                    iRecyclerLoadView.getIILoadViewState(), iRecyclerLoadView);
        }
    };

    private IUIDataListener downloadedListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            try {
                ResultWrapper result = (ResultWrapper) object;
                if (result.getCode() != 1) {
                    MyToast.showToast(BaseApplication.getInstance(), result.getMsg());
                    return;
                }
                // Marking the batch makes later download events skip the notify request, and it
                // lets the receive flow pass its download check.
                batchInfo.Downloaded = true;
                // While registered, this presenter receives this event too; isDownloaded 1 only
                // sets the flag again.
                EventBus.getDefault().post(new GameVoucherEvent.GameDownloadedEvent(1));
                CLog.e(getClass().getName(), "下载游戏完成后通知接口成功");
            } catch (Exception e) {
                CLog.e(getClass().getName(), e.getMessage());
            } finally {
                // Re-enables the notify request whatever the outcome, including a non-1 code.
                canRequestNotify = true;
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            canRequestNotify = true;
            error.printStackTrace();
        }
    };

    private IUIDataListener receiveListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            try {
                ResultWrapper<GameVoucherReceiveInfo> result = (ResultWrapper<GameVoucherReceiveInfo>) object;
                if (result.getCode() != 1) {
                    // A non-1 code shows the receive dialog in mode 2 with the server message.
                    GameVoucherReceiveDialog.showDialog(((GameVoucherListView) iRecyclerLoadView).getContext(), 2, result.getMsg());
                    return;
                }
                CLog.e(getClass().getName(), "领取代金券成功");
                // Marking the batch as received sends a later click down the already-received
                // branch instead of requesting again.
                batchInfo.Received = true;
                GameVoucherReceiveDialog.showDialog(((GameVoucherListView) iRecyclerLoadView).getContext(), 3, result.getData().VoucherCode);
            } catch (Exception e) {
                CLog.e(getClass().getName(), e.getMessage());
            } finally {
                // Runs on every success path, so a click can start a new receive after any reply.
                isReceiverClickable = true;
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            error.printStackTrace();
            isReceiverClickable = true;
        }
    };

    public GameVoucherListPresenter(IRecyclerLoadView iRecyclerLoadView) {
        this.iRecyclerLoadView = iRecyclerLoadView;
        this.httpModel = new GameVoucherListModel();
    }

    /**
     * Sets the stored activity flag before subscribing. Call this before the download and receive
     * events are expected, and pair it with unRegister.
     */
    public void register() {
        SharepreferenceUtils.setSharePreferencesToBoolean("gameVoucherListActivityExist", true);
        EventBus.getDefault().register(this);
    }

    public void unRegister() {
        SharepreferenceUtils.setSharePreferencesToBoolean("gameVoucherListActivityExist", false);
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(GameVoucherEvent.GameDownloadedEvent event) {
        // Before the first list reply there is no batch to mark or to report the download for.
        if (batchInfo == null) {
            return;
        }
        // isDownloaded 1 only records the download; any other value may trigger the notify
        // request.
        if (event.isDownloaded == 1) {
            batchInfo.Downloaded = true;
        } else {
            // The notify request goes out only for events not from the detail activity, when the
            // batch is not yet downloaded and no earlier notify is pending.
            if (!event.isDetailActivity && !batchInfo.Downloaded && canRequestNotify) {
                GameVoucherDownloadedModel downloadedModel = new GameVoucherDownloadedModel();
                GameVoucherRequestInfo downloadedInfo = new GameVoucherRequestInfo();
                downloadedInfo.UserID = LoginManager.getInstance().getUid();
                downloadedInfo.UserName = LoginManager.getInstance().getUserName();
                downloadedInfo.GameId = event.GameId;
                downloadedInfo.BatchId = batchInfo.BatchID + "";
                try {
                    // The device code is URL-encoded as UTF-8; UnsupportedEncodingException is a
                    // subclass of IOException, which is why IOException is caught.
                    downloadedInfo.DeviceCode = URLEncoder.encode(Util.getUUID(), "UTF-8");
                    downloadedModel.loadData(downloadedListener, downloadedInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Cleared once a request is attempted; downloadedListener sets it back when
                    // the reply or the error arrives.
                    canRequestNotify = false;
                }
            }
        }
    }

    public void onEventMainThread(GameVoucherEvent.ReceiveGameVoucherEvent event) {
        // The click is counted before the isReceiverClickable check, so clicks made while a
        // request is pending are still counted.
        CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "-1", "-1", "1057");//领取代金券按钮点击量
        // The checks run in this order: logged in, VIP, batch downloaded, not yet received. A
        // receive request is sent only when all pass, and the checks expect batchInfo to be set
        // already by a list reply.
        if (isReceiverClickable) {
            isReceiverClickable = false;
            if (LoginManager.getInstance().isLoginV70()) {
                if (LoginManager.getInstance().isVip() == 1) {
                    if (!batchInfo.Downloaded) {
                        GameVoucherReceiveDialog.showDialog(((GameVoucherListView) iRecyclerLoadView).getContext(), 1, null);
                        isReceiverClickable = true;
                    } else {
                        if (batchInfo.Received) {
                            GameVoucherReceiveDialog.showDialog(((GameVoucherListView) iRecyclerLoadView).getContext(), 5, null);
                            isReceiverClickable = true;
                        } else {
                            GameVoucherReceiveModel receiveModel = new GameVoucherReceiveModel();
                            GameVoucherRequestInfo receiveInfo = new GameVoucherRequestInfo();
                            receiveInfo.UserID = LoginManager.getInstance().getUid();
                            receiveInfo.UserName = LoginManager.getInstance().getUserName();
                            receiveInfo.BatchId = batchInfo.BatchID + "";
                            receiveModel.loadData(receiveListener, receiveInfo);
                        }
                    }
                } else {
                    GameVoucherReceiveDialog.showDialog(((GameVoucherListView) iRecyclerLoadView).getContext(), 4, null);
                    isReceiverClickable = true;
                }
            } else {
                IntentUtil.toLoginChangeActivity(((GameVoucherListView) iRecyclerLoadView).getContext());
                isReceiverClickable = true;
            }
        }
    }

    public void onItemClick(int position) {
        // position indexes voucherListInfos, the same list handed to the adapter, and the current
        // batch is passed along with the item.
        IntentUtil.toGameVoucherDetailActivity(((GameVoucherListView) iRecyclerLoadView).getContext(), voucherListInfos.get(position), batchInfo);
    }

    @Override
    public void load() {
        // A page of 0 means the last page was reached, so no request is sent.
        int page = getPage(pageInfo);
        if (page != 0)
            httpModel.loadData(page, listener);
    }

    @Override
    public void refreshLoad() {
        // Always asks for page 1, which makes listener replace the accumulated list.
        httpModel.loadData(1, listener);
    }

    /**
     * Returns 1 before any reply, 0 once the last page is loaded, and otherwise the next page; for
     * example, currentPage 3 with isLastPage 0 gives 4.
     */
    public int getPage(PageInfo pageInfo) {
        int page = 1;
        if (pageInfo != null) {
            if (pageInfo.getIsLastPage() == 1) {
                page = 0;
            } else {
                page = pageInfo.getCurrentPage() + 1;
            }
        }
        return page;
    }
}
