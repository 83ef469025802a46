/*
 * Adapts a list of GrandModel entries into the home screen's RecyclerView, where each row is
 * either a PDF (non-empty pdfPath) or a folder, and supplies the fast-scroll popup text for a row.
 * Each bind picks the icon, name, date and size from the row's model and then wires clicks
 * according to the current mode. Checkbox state comes from several shared fields (uncheckOnBind,
 * allChecked, checkedPositions, selectedPosition) applied in a fixed order. selectAll,
 * resetSelection, enableSelectionMode and updateList change those fields or the list and then ask
 * RecyclerView to rebind.
 */
package com.quaverel.imagetopdfconverter.adapter

import com.quaverel.imagetopdfconverter.utils.click
import android.annotation.SuppressLint
import android.content.Context
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.actions.HomeCheckClickListener
import app.adapter.actions.HomeFolderClickAction
import app.adapter.actions.HomeLongClickListener
import app.adapter.actions.PageCheckToggleAction
import app.adapter.actions.PageDeleteAction
import app.adapter.actions.PageItemClickAction
import app.model.GrandModel
import app.ui.DebouncedClickListener
import me.zhanghai.android.fastscroll.PopupTextProvider
import com.bumptech.glide.Glide
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.io.File

class HomeRecycler(
    val context: Context,
    val listener: HomeActionListener,
    val menuListener: MenuListener,
    newList: List<GrandModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),PopupTextProvider {

    /**
     * Copied into a new ArrayList, so the adapter keeps its own list; updateList replaces its
     * contents in place.
     */
    var folders = ArrayList(newList)
    /**
     * -1 means no single selected row; a value above -1 overrides every checkbox, but only while
     * in selection mode.
     */
    var selectedPosition = -1

    /**
     * Adapter positions of checked rows; once non-empty, it decides every checkbox and overrides
     * allChecked.
     */
    val checkedPositions = mutableListOf<Int>()
    var isSelectionMode = false

    /**
     * When true, rows with a pdfPath are bound as GONE, so only folder rows stay visible.
     */
    var hidePdfItems: Boolean = false
    var allChecked: Boolean = false
    /**
     * In the shown code it is only ever reset to false, at the end of updateList.
     */
    var isLoading = false
    /**
     * When true, each bind first clears the checkbox before allChecked and checkedPositions are
     * applied.
     */
    var uncheckOnBind: Boolean = false


/**
 * Picks the fast-scroll popup text in the same terms as the saved sort order: a date, a formatted
 * size or a name, each read from the PDF file for PDF rows and from the folder fields otherwise.
 */
override fun getPopupText(view: View, position: Int): String {
    // Only a two-character "sorting" value counts, and only its first character; the default "fd"
    // yields 'f', so size mode, while a missing value or one of another length falls back to name
    // mode.
    val sortMode = when (context.getSharedPreferences("Wps", 0).getString("sorting", "fd")?.takeIf { it.length == 2 }?.get(0)) {
        'd' -> 1  // date
        'f' -> 2  // file size
        else -> 3           // name (default)
    }

    return when (sortMode) {
        1 -> if (folders[position].pdfPath.isNotEmpty()) {
            ImageToPdfFunctions.formatDate(folders[position].pdfPath, context, false)
        } else {
            ImageToPdfFunctions.formatDate(folders[position].folderLastModified.toString(), context, true)
        }

        2 -> if (folders[position].pdfPath.isNotEmpty()) {
            Formatter.formatFileSize(context, File(folders[position].pdfPath).length())
        } else {
            Formatter.formatFileSize(context, folders[position].foldersSize)
        }

        else -> if (folders[position].pdfPath.isNotEmpty()) {
            File(folders[position].pdfPath).name
        } else {
            folders[position].folderName
        }
    }.toString()
}

    /**
     * Rebuilds checkedPositions from scratch; with 3 rows and true it becomes [0, 1, 2], with
     * false it stays empty, and every row is then rebound.
     */
    fun selectAll(isSelectAll: Boolean) {
        checkedPositions.clear()

        if (isSelectAll) {
            for (i in folders.indices) {
                checkedPositions.add(i) // add all positions
            }
        }

        allChecked = isSelectAll
        notifyDataSetChanged()
    }

    /**
     * Leaves selection mode; passing true also clears checkboxes on bind and hides every PDF row
     * until called again with false.
     */
    fun resetSelection(isClear: Boolean) {
        uncheckOnBind = isClear
        hidePdfItems = isClear
        isSelectionMode = false
        notifyDataSetChanged()
    }

    /**
     * Starts from an empty checked list either way; selectedPosition is only cleared when leaving
     * selection mode.
     */
    fun enableSelectionMode(isSelection: Boolean) {
        checkedPositions.clear()
        isSelectionMode = isSelection
        uncheckOnBind = isSelection
        if (!isSelection) {
            selectedPosition = -1
        }
        notifyDataSetChanged()
    }


    /**
     * Reports all old rows removed, then all new rows inserted, rather than computing a diff, so
     * every row is rebound.
     */
    fun updateList(newList: List<GrandModel>) {
        val oldSize = folders.size  // Get the current size before clearing the folders list
        folders.clear()              // Clear the existing list
        folders.addAll(newList)      // Add the new items to the list

        // Notify that a range of items was removed and a range of items was inserted
        notifyItemRangeRemoved(0, oldSize)       // Notify that old items have been removed
        notifyItemRangeInserted(0, folders.size)  // Notify that new items have been inserted
        isLoading = false
    }

    /**
     * Row-level callbacks handed in by the owner of the adapter; onItemCompared takes a position
     * and a string and returns an int.
     */
    interface HomeActionListener {
        fun onItemOpened(position: Int)
        fun onItemRenamed(position: Int, newName: String)
        fun onItemDeleted(position: Int)
        fun onItemLongPressed(position: Int)
        fun onItemCompared(
            firstPosition: Int,
            secondPosition: String
        ): Int
    }

    /**
     * Receives the tapped view and its row position for option and menu taps.
     */
    interface MenuListener {
        fun onOptionClick(view: View?, position: Int)
        fun onMenuClick(view: View?, position: Int)
    }


    /**
     * The whole bind runs in one try block, so an exception leaves the rest of this row's views as
     * the holder last had them.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe cast because onCreateViewHolder only ever creates this adapter's ViewHolder.
        val viewHolder = holder as ViewHolder
        try {
            // Clips the icon's drawing to the view's outline.
            viewHolder.iconImg.clipToOutline = true
            viewHolder.pdfNameTxt.isSelected = true
            // Outside hide mode both parentLayout and itemView are made visible, so a row hidden
            // earlier shows again.
            if (hidePdfItems) {
                if (folders[position].pdfPath.isNotEmpty()) viewHolder.itemView.visibility =
                    View.GONE
                else viewHolder.itemView.visibility = View.VISIBLE
            } else {
                viewHolder.parentLayout.visibility = View.VISIBLE
                viewHolder.itemView.visibility = View.VISIBLE
            }
            // An empty firstImagePath marks a folder row and gets a locked or plain folder
            // drawable; otherwise an encrypted PDF gets the locked drawable and any other PDF its
            // first image, center-cropped, all requested at 200x100.
            if (folders[position].firstImagePath.isEmpty())
            {
                viewHolder.iconImg.scaleType = ImageView.ScaleType.CENTER_INSIDE
                if (folders[position].folderEncryption) {
                    Glide.with(context)
                        .load(R.drawable.locked_folder)
                        .override(200, 100)
                        .thumbnail(0.1f)
                        .into(viewHolder.iconImg)

                } else {
                    Glide.with(context)
                        .load(R.drawable.foldersicon)
                        .override(200, 100)
                        .thumbnail(0.1f)
                        .into(viewHolder.iconImg)
                }
            } else {
                if (folders[position].encryption)
                {
                    viewHolder.iconImg.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    Glide.with(context)
                        .load(R.drawable.locked_pdf)
                        .override(200, 100)
                        .thumbnail(0.1f)
                        .into(viewHolder.iconImg)

                } else {
                    viewHolder.iconImg.scaleType = ImageView.ScaleType.CENTER_CROP
                    Glide.with(context)
                        .load(folders[position].firstImagePath)
                        .override(200, 100)
                        .thumbnail(0.1f)
                        .into(viewHolder.iconImg)
                }
            }
            // Holds the PDF path for PDF rows and the folder name for folder rows, so the name,
            // date and size lines below branch on pdfPath again to treat it correctly.
            val pdfPath =
                if (folders[position].pdfPath.isNotEmpty()) folders[position].pdfPath else folders[position].folderName

            // Checkbox state is applied in order, each step able to override the previous:
            // uncheck, then allChecked, then checkedPositions, then selectedPosition in selection
            // mode; with allChecked true and checkedPositions [2], row 0 ends up unchecked.
            if (uncheckOnBind) {
                viewHolder.radioButton.isChecked = false
            }
            viewHolder.radioButton.setChecked(allChecked)
            if (checkedPositions.isNotEmpty()) {
                viewHolder.radioButton.setChecked(checkedPositions.contains(position))
            }

            viewHolder.pdfNameTxt.text =
                if (folders[position].pdfPath.isNotEmpty()) File(pdfPath).name else pdfPath
            // formatDate gets the PDF path with false for PDF rows, and the folder's last-modified
            // value as a string with true for folder rows.
            viewHolder.lastModeifiedTxt.text =
                if (folders[position].pdfPath.isNotEmpty()) ImageToPdfFunctions.formatDate(
                    pdfPath,
                    context,
                    false
                ) else ImageToPdfFunctions.formatDate(
                    folders[position].folderLastModified.toString(),
                    context,
                    true
                )

            if (position >= folders.size || position < 0) {

            } else {
                // PDF sizes are read from the file on disk at bind time; folder sizes come from
                // the stored foldersSize.
                viewHolder.pdfSizeTxt.text =
                    if (folders[position].pdfPath.isNotEmpty()) Formatter.formatFileSize(
                        context,
                        File(pdfPath).length()
                    ).toString() else Formatter.formatFileSize(
                        context,
                        folders[position].foldersSize
                    ).toString()
            }

            // Normal mode shows the menu and delete icons, hides the checkbox and binds tap
            // actions to this row's position.
            if (!isSelectionMode) {
                viewHolder.menuClick.visibility = View.VISIBLE
                viewHolder.deleteClick.visibility = View.VISIBLE
                viewHolder.radioButton.visibility = View.GONE
                viewHolder.itemView.click(HomeFolderClickAction(
                        position,
                        this
                    )
                )
                viewHolder.deleteClick.click(PageDeleteAction(
                        position,
                        this
                    )
                )
                viewHolder.menuClick.click(PageItemClickAction(
                        position,
                        this, viewHolder
                    )
                )
                // Only PDF rows get a long-click listener; folder rows are only made visible here.
                if (position >= folders.size || position < 0) {

                } else {
                    if (folders[position].pdfPath.isEmpty()) viewHolder.itemView.visibility =
                        View.VISIBLE
                    else viewHolder.itemView.setOnLongClickListener(
                        HomeLongClickListener(
                            this,
                            position, viewHolder
                        )
                    )
                }

            } else {
                // A single selected position wins over the checked list set above.
                if (selectedPosition > -1) {
                    if (selectedPosition == position) {
                        viewHolder.radioButton.isChecked = true
                    } else {
                        viewHolder.radioButton.isChecked = false
                    }
                }
                viewHolder.menuClick.visibility = View.GONE
                viewHolder.deleteClick.visibility = View.GONE
                // Only PDF rows can be checked; folder rows hide the checkbox.
                viewHolder.radioButton.visibility =
                    if (folders[position].pdfPath.isNotEmpty()) View.VISIBLE else View.GONE
                if (position >= folders.size || position < 0) {

                } else {
                    // Row taps toggle the check for PDF rows, debounced to one action per 500 ms;
                    // the checkbox itself gets its own listener for every row.
                    if (folders[position].pdfPath.isNotEmpty())
                        viewHolder.itemView.setOnClickListener(
                            DebouncedClickListener(
                                500,
                                PageCheckToggleAction(viewHolder, this, position)
                            )
                        )
                    viewHolder.radioButton.setOnClickListener(
                        HomeCheckClickListener(
                            viewHolder,
                            this,
                            position
                        )
                    )
                }
            }

        } catch (e: Exception) {
            Log.i("AmbLogs", "onBindViewHolder: ${e.message}")
        }
    }

    /**
     * Every row uses the same layout whatever view type is passed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.homerecycleritem, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = folders.size

    /**
     * Each position reports a distinct view type, so RecyclerView only reuses a holder for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Looks up the row's views once per holder so binds do not search the layout again.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconImg: ImageView = itemView.findViewById(R.id.iconImg)
        val deleteClick: ImageView = itemView.findViewById(R.id.deleteClick)
        val menuClick: ImageView = itemView.findViewById(R.id.menuClick)
        val anchorView: View = itemView.findViewById(R.id.anchorView)
        val pdfNameTxt: TextView = itemView.findViewById(R.id.pdfNameTxt)
        val radioButton: CheckBox = itemView.findViewById(R.id.radioButton)
        val pdfSizeTxt: TextView = itemView.findViewById(R.id.pdfSizeTxt)
        val parentLayout: ConstraintLayout = itemView.findViewById(R.id.parent)
        val lastModeifiedTxt: TextView = itemView.findViewById(R.id.lastModeifiedTxt)
    }

}
