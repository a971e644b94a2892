/*
 * Forwards a received list to giftWallListLiveData through postValue.
 */
package app.viewmodel3

class ListUpdateLambda2(
        private val viewModel: PersonDetailViewModel
) : (List<Any>?) -> Unit {
    override fun invoke(list: List<Any>?) {
        // Null becomes an empty list; element types are not checked.
        @Suppress("UNCHECKED_CAST")
        viewModel.giftWallListLiveData.postValue((list ?: emptyList()) as List<com.cytalix.uselib.bianjava.GiftWallEntity>)
    }
}
