/*
 * Holds one immutable snapshot of UI visibility flags, grid size and text keys, and copy() yields
 * changed versions.
 */
package app.torvetro.ui

data class Durum(
  val gorunur: Boolean,
  val baglam: String,
  val widget: Int,
  val widgetGorunur: Boolean,
  val izgaraW: Int,
  val izgaraH: Int,
  val anaYerli: Boolean,
  val tamZorla: Boolean,
  val bolme: String,
  val sahne: String,
  val yoldaIstenir: Boolean,
  val yoldaYuzey: Boolean,
  val duzenle: Boolean,
  val dikey: Boolean,
)
