/*
 * Main screen showing the chosen country's name and flag, links to settings and server selection,
 * and a switch for the VPN flag. bind() reads the stored flag, country name and flag code from
 * SharedPreferencesManager to set the icon and the switch. Flipping the switch spins the connect
 * icon, swaps its image, starts or stops a chronometer kept in shared preferences and shown in
 * tvTime, and saves the flag. onPause saves the switch again, so the next bind() restores both.
 */
package com.solvavo.greenlinevpn.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater

import com.blongho.country_data.World
import com.solvavo.greenlinevpn.R
import com.solvavo.greenlinevpn.data.SharedPreferencesManager
import com.solvavo.greenlinevpn.databinding.ActivityMainBinding

import library.minimize.com.chronometerpersist.ChronometerPersist

class MainActivity : BaseActivity() {

    lateinit var binding: ActivityMainBinding
    /**
     * Assigned only inside the switch listener, so reading it before the first toggle throws.
     */
    lateinit var crono: ChronometerPersist
    lateinit var sharedPreferences: SharedPreferences


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before bind() runs, because every listener and view lookup goes
        // through it.
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        bind()
    }

    /**
     * Leaving the screen stores the switch's state, so the next bind() shows it again with its
     * icon.
     */
    override fun onPause() {
        super.onPause()
        SharedPreferencesManager.setVpnEnabled(binding.swEnableVpn.isChecked)
    }

    private fun bind() {
        binding.ivSettings.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
        binding.llSelectServer.setOnClickListener {
            startActivity(Intent(this, SelectServerActivity::class.java))
        }
        if (SharedPreferencesManager.getVpnEnabled()) {
            binding.ivConnectVpn.setImageResource(R.drawable.ic_vpn_on)
        } else {
            binding.ivConnectVpn.setImageResource(R.drawable.ic_vpn_off)
        }
        binding.tvCountryName.text = SharedPreferencesManager.getCountryName()
        // World is initialised here before getFlagOf turns the stored flag code into a drawable
        // resource.
        World.init(this)
        val imageFlag = World.getFlagOf(SharedPreferencesManager.getCountryFlag())
        binding.ivFlag.setImageResource(imageFlag)
        // The saved state is restored before the listener below is attached, so reopening the
        // screen neither animates the icon nor touches the chronometer.
        binding.swEnableVpn.isChecked = SharedPreferencesManager.getVpnEnabled()
        binding.swEnableVpn.setOnCheckedChangeListener { _, isChecked ->
            binding.ivConnectVpn.apply {
                animate().setDuration(200).rotationYBy(360F).start()
            }
            if (isChecked) {
                binding.ivConnectVpn.setImageResource(R.drawable.ic_vpn_on)
                sharedPreferences =
                    applicationContext.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                // Both branches use the same preferences file and the same "myChronus" key, so
                // stopping acts on the timer started earlier, even after the activity is
                // recreated.
                crono = ChronometerPersist.getInstance(
                    binding.tvTime, "myChronus",
                    sharedPreferences
                )
                crono.startChronometer()
                crono.hourFormat(true)
                SharedPreferencesManager.setVpnEnabled(true)
            } else {
                binding.ivConnectVpn.setImageResource(R.drawable.ic_vpn_off)
                sharedPreferences =
                    applicationContext.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                crono = ChronometerPersist.getInstance(
                    binding.tvTime, "myChronus",
                    sharedPreferences
                )
                crono.stopChronometer()
                SharedPreferencesManager.setVpnEnabled(false)

            }
        }
    }
}
