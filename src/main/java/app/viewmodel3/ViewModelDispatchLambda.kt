package app.viewmodel3

import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.moment2.MomentListVM
import app.viewmodel.call.DLEndFragmentVM

// Error handler shared by several view models; [_case] selects the target:
// - Case0: AccountViewModel error handler → AccountViewModel.resultLiveData
// - Case1: MomentListVM error handler       → MomentListVM.momentListResult
// - Case2: DLEndFragmentVM error handler    → DLEndFragmentVM.enterPriChaInfo
class ViewModelDispatchLambda(private val _owner:BaseViewModel,private val _case:Int):(ErrorInfo2)->Unit{override fun invoke(error:ErrorInfo2){when(_case){0->{val account=_owner as AccountViewModel;account.resultLiveData.setValue(app.base.model.ResultFactory.failure(account, error.errorCode))}
// Any case other than 0 and 1 targets DLEndFragmentVM. Each failure carries the error code, no
// data and the fixed value 6, and a wrong owner type throws ClassCastException.
1->{val moment=_owner as MomentListVM;moment.momentListResult.setValue(app.base.model.ResultFactory.failure(moment, error.errorCode))}else->{val dlend=_owner as DLEndFragmentVM;dlend.enterPriChaInfo.setValue(app.base.model.ResultFactory.failure(dlend, error.errorCode))}}}}
