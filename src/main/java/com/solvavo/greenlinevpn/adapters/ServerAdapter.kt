/*
 * Shows servers as rows with a name and a country flag, and sets what tapping each row does. For a
 * non-premium user, ids 3, 4, 6 and 7 open the premium screen. Any other row, or any row for a
 * premium user, saves the chosen country to shared preferences, clears the VPN-enabled flag and
 * opens the main screen after half a second. The adapter keeps the list and context it was given
 * and passes that context into each bind.
 */
package com.solvavo.greenlinevpn.adapters

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blongho.country_data.World
import com.solvavo.greenlinevpn.data.SharedPreferencesManager
import com.solvavo.greenlinevpn.databinding.ItemSettingsBinding
import com.solvavo.greenlinevpn.model.ServerModel
import com.solvavo.greenlinevpn.ui.MainActivity
import com.solvavo.greenlinevpn.ui.PremiumActivity

class ServerAdapter(
    private var items: List<ServerModel>,
    private val context: Context
) :
    RecyclerView.Adapter<ServerAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            ItemSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The adapter position indexes the list directly.
        holder.bind(items[position], context)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class MyViewHolder(private val binding: ItemSettingsBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Each bind replaces the click listener, so a recycled row never keeps the previous
         * server's action. Premium status is read at bind time, so a change applies only once the
         * row is rebound.
         */
        fun bind(server: ServerModel, context: Context) {
            binding.textView.text = server.name
            World.init(context)
            // imageAddress serves as the country identifier for the flag lookup.
            val flag = World.getFlagOf(server.imageAddress)
            binding.imageView.setImageResource(flag)
            // Servers 3, 4, 6 and 7 are only selectable with premium
            if ((server.id == 3
                        || server.id == 4
                        || server.id == 6
                        || server.id == 7)
                && !SharedPreferencesManager.getIsPremium()
            ) {
                itemView.setOnClickListener {
                    context.startActivity(Intent(context, PremiumActivity::class.java))
                }
            } else {
                itemView.setOnClickListener {
                    SharedPreferencesManager.setCountryFlag(server.imageAddress)
                    SharedPreferencesManager.setCountryName(server.name)
                    // Choosing a server stores the VPN-enabled flag as false along with the
                    // country.
                    SharedPreferencesManager.setVpnEnabled(false)
                    // The main screen opens 500 ms after the tap, posted on the main looper.
                    Handler(Looper.getMainLooper()).postDelayed({
                        context.startActivity(Intent(context, MainActivity::class.java))
                    }, 500)
                }
            }
        }

        override fun onClick(v: View) {

        }
    }
}
