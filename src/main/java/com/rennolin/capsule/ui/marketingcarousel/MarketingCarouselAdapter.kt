/*
 * Shows a fixed list of marketing carousel items in a RecyclerView. Each row gets a freshly
 * inflated MarketingCarouselItemBinding wrapped in a holder. Binding a position hands the item at
 * that index to the holder, which fills its views through the bindItem extension from ui.utils.
 */
package com.rennolin.capsule.ui.marketingcarousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennolin.capsule.databinding.MarketingCarouselItemBinding
import com.rennolin.capsule.ui.utils.bindItem
import com.module.core.models.MarketingCarouselItem

class MarketingCarouselAdapter(val items: List<MarketingCarouselItem>) :
    RecyclerView.Adapter<MarketingCarouselAdapter.MarketingCarouselItemViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MarketingCarouselItemViewHolder {
        // Passing false for attachToRoot leaves it to RecyclerView to add the row to the parent,
        // while the parent still supplies layout params.
        val binding = MarketingCarouselItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MarketingCarouselItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: MarketingCarouselItemViewHolder,
        position: Int
    ) {
        // Position runs from 0 to items.size minus one, matching getItemCount, so the index lookup
        // stays in range.
        holder.bindItem(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class MarketingCarouselItemViewHolder(private val binding: MarketingCarouselItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: MarketingCarouselItem) {
            binding.apply {
                // Resolves to the binding's bindItem extension from ui.utils, so this does not
                // call itself.
                bindItem(item)
            }
        }
    }
}
