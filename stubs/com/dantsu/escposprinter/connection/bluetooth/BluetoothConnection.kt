/*
 * Stand-in for the ESC/POS printer library's Bluetooth connection (the library is not served): a serial
 * (SPP) socket to one paired printer, opened on connect, through Android's own Bluetooth API.
 */
package com.dantsu.escposprinter.connection.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import java.util.UUID

@SuppressLint("MissingPermission")
class BluetoothConnection(private val device: BluetoothDevice) {
    private var socket: BluetoothSocket? = null

    fun connect(): BluetoothConnection {
        if (socket == null) {
            socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT).also { it.connect() }
        }
        return this
    }

    fun write(bytes: ByteArray) {
        (socket ?: connect().socket)!!.outputStream.apply { write(bytes); flush() }
    }

    fun disconnect() {
        socket?.close()
        socket = null
    }

    private companion object {
        val SERIAL_PORT: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
