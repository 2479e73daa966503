package app.actions

import java.net.Inet4Address
import java.net.InetAddress

/** Kip 0: ağın gösterilecek adresi seçilirken IPv4 adresleri IPv6'dan önce gelir. */
internal class AddressComparator(private val kind: Int) : Comparator<InetAddress> {
    override fun compare(a: InetAddress, b: InetAddress): Int =
        (if (a is Inet4Address) 0 else 1) - (if (b is Inet4Address) 0 else 1)
}
