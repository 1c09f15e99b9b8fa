/*
 * Screen listing the available VPN server countries in a vertical RecyclerView. onCreate first
 * fills items with a fixed set of nine servers and then hands that list to ServerAdapter, so the
 * list must be complete before the adapter is built. Each new activity instance starts with an
 * empty list, so the entries are not duplicated when the screen is recreated.
 */
package com.solvavo.greenlinevpn.ui

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.solvavo.greenlinevpn.adapters.ServerAdapter
import com.solvavo.greenlinevpn.databinding.ActivitySelectServerBinding
import com.solvavo.greenlinevpn.model.ServerModel

class SelectServerActivity : BaseActivity() {
    lateinit var binding: ActivitySelectServerBinding
    /**
     * Filled only by createList; the adapter receives this same list object.
     */
    var items = mutableListOf<ServerModel>()
    lateinit var adapter: ServerAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectServerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        createList()
        initAdapter()
    }

    /**
     * Ids run from 1 to 9, and each entry pairs a display name with a lowercase two-letter country
     * code.
     */
    private fun createList() {
        items.add(
            ServerModel(
                1,
                "France",
                "fr"
            )
        )
        items.add(
            ServerModel(
                2,
                "Spain",
                "es"
            )
        )
        items.add(
            ServerModel(
                3,
                "Germany",
                "de"
            )
        )
        items.add(
            ServerModel(
                4,
                "United Kingdom",
                "gb"
            )
        )
        items.add(
            ServerModel(
                5,
                "Ireland",
                "ie"
            )
        )
        items.add(
            ServerModel(
                6,
                "Canada",
                "ca"
            )
        )
        items.add(
            ServerModel(
                7,
                "United States",
                "us"
            )
        )
        items.add(
            ServerModel(
                8,
                "Brazil",
                "br"
            )
        )
        items.add(
            ServerModel(
                9,
                "Japan",
                "jp"
            )
        )
    }

    private fun initAdapter() {
        // LinearLayoutManager with no orientation argument lays the rows out vertically.
        binding.rvServers.layoutManager = LinearLayoutManager(this)
        // The adapter also receives this activity along with the list.
        adapter = ServerAdapter(items, this)
        binding.rvServers.adapter = adapter
    }
}
