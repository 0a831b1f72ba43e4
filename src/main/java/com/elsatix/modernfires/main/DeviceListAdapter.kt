/*
 * Shows MainViewModel's device list in a RecyclerView. Each row is created through data binding,
 * so onBindViewHolder can recover the binding from the item view and give it the view model and
 * the device. A long press on a row publishes that device through toDeleteViewEvent.
 */
package com.elsatix.modernfires.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.elsatix.modernfires.R
import com.elsatix.modernfires.databinding.ItemDeviceFragBinding

class DeviceListAdapter(val mainViewModel: MainViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemDeviceFragBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_device, parent, false
        )
        return ItemViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        // The device list must already be set, or this throws.
        return mainViewModel.devices.value!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val device = mainViewModel.devices.value!![position]
        val binding = DataBindingUtil.findBinding<ItemDeviceFragBinding>(holder.itemView)
        binding?.apply {
            viewModel = mainViewModel
            this.device = device
        }
        // Set on every bind, so a recycled row reports its current device; returning true consumes
        // the press.
        binding?.clItem?.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                mainViewModel.toDeleteViewEvent.value = device
                return true
            }
        })

    }
}
