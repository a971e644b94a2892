/*
 * Posts the event labels, null taken as empty, sorted by EventLabelComparator, from any thread.
 */
package app.viewmodel3

import com.cytalix.uselib.bianjava.EventLabel

fun anchorEventLabelJob(list: List<EventLabel>?, pVM: PersonDetailViewModel) {
    pVM.eventLabelListLiveData.postValue(((list ?: emptyList()).sortedWith(EventLabelComparator())))
}
