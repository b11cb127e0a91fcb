/*
 * Builds the printer settings screen from the pref_printer XML: a fixed list of connection types,
 * a list of paired Bluetooth printers, a help link, and IP address and port fields whose summaries
 * show stored values. onCreatePreferences inflates the XML, looks up each preference by key into
 * the lateinit fields, wires the listeners, then fills the options, so the lookups must run before
 * the populate and init methods that read those fields. Bluetooth devices are only listed once
 * every needed permission is granted; a call that finds one missing requests it and lists nothing,
 * and nothing in this class reacts to the permission result.
 */
package com.zalvario.wama.settings

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragment
import androidx.preference.PreferenceScreen
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections
import com.zalvario.wama.R
import android.content.SharedPreferences

class PrinterSettingsFragment : PreferenceFragment() {
    lateinit var sharedPreferences: SharedPreferences

    lateinit var preferenceChangeListener: Preference.OnPreferenceChangeListener

    lateinit var printerConnection: ListPreference

    lateinit var bluetoothDevices: ListPreference
    private lateinit var ipAddress: EditTextPreference
    lateinit var portNumber: EditTextPreference

    lateinit var helpLink: PreferenceScreen

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_printer)
        // One listener instance is shared by the IP address and port fields below; it is built
        // with the empty-value text from resources.
        preferenceChangeListener =
            XOnPreferenceChangeListenerUpdateSummary(getString(R.string.defaultEmptyStringForSettings))
        // Each !! throws if the key is absent from pref_printer, so these keys must match the XML.
        printerConnection = findPreference("pref_printer_connection")!!
        bluetoothDevices =
            findPreference("pref_bluetooth_device")!!
        ipAddress =
            findPreference("pref_printer_ip_address")!!
        portNumber =
            findPreference("pref_printer_ip_port")!!
        helpLink = findPreference("pref_help_link")!!

        ipAddress.onPreferenceChangeListener = preferenceChangeListener
        portNumber.onPreferenceChangeListener = preferenceChangeListener

        // Opens the help URL from resources in a browser; returning true marks the click as
        // handled.
        helpLink.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.pref_printer_help_url)))
            startActivity(browserIntent)
            true
        }

        // initPreferences sets the starting summaries, because the change listener only runs on
        // later edits.
        populatePrinterConnectionOptions()
        populateBluetoothDevices()
        initPreferences()
    }

    private fun populateBluetoothDevices() {
        // Permissions are checked one at a time. The first missing one is requested alone with its
        // own request code (1 to 4), and the method then ends without listing devices.
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN are only checked on SDK 31 and above.
        if (ContextCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.BLUETOOTH
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(android.Manifest.permission.BLUETOOTH),
                1
            )
        } else if (ContextCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.BLUETOOTH_ADMIN
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(android.Manifest.permission.BLUETOOTH_ADMIN),
                2
            )
        } else if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(android.Manifest.permission.BLUETOOTH_CONNECT),
                3
            )
        } else if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.BLUETOOTH_SCAN
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(android.Manifest.permission.BLUETOOTH_SCAN),
                4
            )
        } else {
            // This point is reached only when every check above passes.
            val bluetoothPrinterList = BluetoothPrintersConnections().list

            // A null list and an empty list are handled the same way.
            if (bluetoothPrinterList == null || bluetoothPrinterList.isEmpty()) {
                // With no printers, the preference is disabled and a toast is shown right away;
                // the click listener repeats the same message.
                bluetoothDevices.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    Toast.makeText(
                        activity,
                        R.string.printer_no_bluetooth_devices,
                        Toast.LENGTH_LONG
                    ).show()
                    true
                }
                bluetoothDevices.isEnabled = false
                Toast.makeText(activity, R.string.printer_no_bluetooth_devices, Toast.LENGTH_LONG)
                    .show()
            } else {
                bluetoothDevices.isEnabled = true
                // Names are shown to the user while addresses are stored, matched index for index,
                // so the saved value is the address of the chosen printer.
                val entries =
                    bluetoothPrinterList.map { it.device.name }
                        .toTypedArray()
                val entryValues =
                    bluetoothPrinterList.map { it.device.address }
                        .toTypedArray()
                bluetoothDevices.entries = entries
                bluetoothDevices.entryValues = entryValues
            }
        }
    }

    private fun initPreferences() {
        sharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(activity)

        // A key that has never been saved gives an empty summary.
        ipAddress.summary = sharedPreferences.getString("pref_printer_ip_address", "")
        portNumber.summary = sharedPreferences.getString("pref_printer_ip_port", "")
    }

    private fun populatePrinterConnectionOptions() {
        // Labels are display text; the value at the same index is what gets stored, so choosing
        // USB saves pref_usb.
        val connectionOptions = arrayOf<CharSequence>("Bluetooth", "USB", "Network connected TCP/IP")
        printerConnection.entries = connectionOptions
        val connectionValues = arrayOf<CharSequence>("pref_bluetooth", "pref_usb", "pref_ip")
        printerConnection.entryValues = connectionValues
    }
}
