/*
 * Adapts parallel lists of labels and icon resource ids to an orientation spinner and reuses each
 * row's views through a holder kept in the view's tag. The row at position 2 hides its divider.
 */
package app.adapter.actions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

/**
 * icons must be at least as long as labels, because the count comes from labels and getView reads
 * icons at the same position.
 */
class SpinnerOrientationAdapter(
    context: Context,
    var labels: List<String>,
    var icons: List<Int>
) : BaseAdapter() {
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Caches the label, line and icon views, so findViewById runs only once per inflated row.
     */
    class ItemHolder(view: View) {
        val nameView: TextView = view.findViewById(R.id.textNameOrientation)
        val lineView: View = view.findViewById(R.id.line)
        val iconView: ImageView = view.findViewById(R.id.iconImgOrientation)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ItemHolder
        val view: View
        // A fresh row is inflated and its holder stored in the tag; a recycled row reads that
        // holder back.
        if (convertView == null) {
            view =
                inflater.inflate(
                    R.layout.orientationspinneritem,
                    parent,
                    false
                )
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemHolder
        }
        // INVISIBLE rather than GONE keeps the row's height; with three labels, position 2 is the
        // final row.
        if (position == 2) {
            holder.lineView.visibility = View.INVISIBLE
        }
        // icons holds drawable resource ids, which are set directly on the icon view.
        holder.iconView.setImageResource(icons[position])
        holder.nameView.text = labels[position]
        return view
    }

    /**
     * Count, item and id all come from labels, so an icon entry beyond labels.size is never shown.
     */
    override fun getCount(): Int = labels.size
    override fun getItem(position: Int): Any = labels[position]
    override fun getItemId(position: Int): Long = position.toLong()
}
