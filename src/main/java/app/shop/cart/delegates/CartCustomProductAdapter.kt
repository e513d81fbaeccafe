/*
 * Draws the custom-product entry row of a store's cart section. The delegate claims
 * CartStoreCreateCustomProductEntity items, fills a fixed title and a subtitle formatted with the
 * store's name, and sends a tap on the card, with the bound entity, into the shared subject.
 */
package app.shop.cart.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.main.modules.store.entity.cart.CartStoreCreateCustomProductEntity
import app.ui.binding2.CartCustomProductItemBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

/**
 * The row at the end of a store's section that adds a product the store does not list (9001).
 */
class CartCustomProductAdapter(
    private val clickInteractions: Subject<Interaction>
) : AbsListItemAdapterDelegate<CartStoreCreateCustomProductEntity, Any, CartCustomProductAdapter.ViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is CartStoreCreateCustomProductEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(CartCustomProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(item: CartStoreCreateCustomProductEntity, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: CartCustomProductItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CartStoreCreateCustomProductEntity) {
            // The title is the same for every store; only the subtitle varies, taking storeName as
            // its format argument.
            binding.tvTitle.text = binding.root.context.getString(com.symelor.homedelivery.R.string.cart_custom_product_title)
            binding.tvSubTitle.text = binding.root.context.getString(com.symelor.homedelivery.R.string.cart_custom_product_subtitle, item.storeName)
            // The listener is on cvParent, not on root, so taps outside that card view send
            // nothing. It is re-set each bind, so a recycled row emits its current store's entity.
            binding.cvParent.setOnClickListener { clickInteractions.onNext(Interaction(9001, item)) }
        }
    }
}
