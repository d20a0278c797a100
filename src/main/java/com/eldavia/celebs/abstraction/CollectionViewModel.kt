package com.eldavia.celebs.abstraction

import com.eldavia.celebs.BR
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

open class CollectionViewModel(
    bindClass: OnItemBindClass<Any>
) : BaseViewModel(), OnEventListener {

    /**
     * Lists and items added here appear, in order, as one list to the adapter.
     */
    val items = MergeObservableList<Any>()
    // Each item layout gets this view model as its handler variable
    val itemBinding = ItemBinding.of<Any>(bindClass).bindExtra(BR.handler, this)
}
