package app.viewmodel3

import app.medal.MedalTopEvent
import com.cytalix.uselib.bianjava.EventLabel

/**
 * Applies the top state change to the matching event label and publishes the re-sorted list.
 */
suspend fun sortEventLabelList(viewModel: PersonDetailViewModel, labelChange: MedalTopEvent) {
    // A null list is treated as empty, so an empty list gets posted.
    @Suppress("UNCHECKED_CAST")
    val currentList = (viewModel.eventLabelListData.value as List<EventLabel>?)
        ?.toMutableList() ?: mutableListOf()
    val newList = mutableListOf<EventLabel>()
    for (label in currentList) {
        // Only the label whose id matches is updated.
        val updated = if (label.id == labelChange.eventId) {
            label.copy(
                isTop = labelChange.isTop,
                // seconds since 2017-01-01 00:00:00 UTC
                setTopTime = (System.currentTimeMillis() - 1483228800000L) / 1000
            )
        } else label
        newList.add(updated)
    }
    // postValue lets this run off the main thread.
    viewModel.eventLabelListLiveData.postValue(newList.sortedWith(EventLabelComparator()))
}
