/*
 * Shows language names in a list with a checkbox per row, and highlights in red the part of each
 * name that matches the current search query. The selected language is looked up once from the
 * "Wps" preferences, under "lang", as an index. It is then kept as a name, so it still matches
 * after the list is filtered. updateSearchList refills the shared list and stores the query before
 * a full rebind. Each bind tells the listener whether that row matched. Taps on the name or the
 * checkbox pass through 500 ms debounced listeners to action objects that get the adapter, holder,
 * position and language.
 */
package com.quaverel.imagetopdfconverter.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.actions.LanguageSelectAction
import app.adapter.actions.SelectLanguageAction
import app.ui.DebouncedClickListener
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import java.util.Locale

class LanguagesAdapter(
    context: Context,
    var languages: ArrayList<String>,
    val listener: LanguageSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
     /**
      * Checkbox checked during the most recent bind of the selected name. A later match unchecks
      * it first, so only one bound checkbox stays checked.
      */
     var selectedCheckBox: CheckBox? = null
    /**
     * Read once at construction and defaults to 0 when nothing is stored.
     */
    var selectedPosition: Int =
        context.getSharedPreferences("Wps", Context.MODE_PRIVATE).getInt("lang", 0)
    /**
     * An index outside the list, for example 5 with only 3 languages, falls back to an empty
     * string instead of throwing.
     */
    var selectedLanguage = if (selectedPosition < languages.size && selectedPosition >= 0) {
        languages[selectedPosition]
    } else ""

    /**
     * languages is the same list object passed to the constructor, so clearing and refilling it
     * also changes the caller's list.
     */
    fun updateSearchList(searchedList: List<String>, query: String) {
        languages.clear()
        languages.addAll(searchedList)
        // The query must be stored before the rebind, because onBindViewHolder reads it for the
        // highlight.
        this.query = query
        try {
            notifyDataSetChanged()
        } catch (_: Exception) {
            Log.i("AmbLogs", "submitSearchList: ")
        }

    }

    /**
     * Matched against the lowercased name, but the query itself is never lowercased here, so a
     * query with capitals matches nothing. An empty query matches every row with an empty span.
     */
    var query = ""
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val newHolder = holder as LanguagesAdapter.ViewHolder
        val language = languages[i]
        newHolder.title.text = language
        // Comparison is by name, so after filtering the selected language is still found at its
        // new index.
        if (selectedLanguage == language) {
            selectedCheckBox?.isChecked = false
            selectedCheckBox = newHolder.checkBox
            newHolder.checkBox.isChecked = true
        } else {
            newHolder.checkBox.isChecked = false
        }

        newHolder.title.setOnClickListener(
            DebouncedClickListener(
                500L,
                action = LanguageSelectAction(
                    this,
                    newHolder,
                    i,
                    language
                )
            )
        )

        newHolder.checkBox.setOnClickListener(
            DebouncedClickListener(
                500L,
                action = SelectLanguageAction(
                    this,
                    newHolder,
                    i,
                    language
                )
            )
        )


        // Example: query "en" against "English" gives "english", startPos 0 and endPos 2, so "En"
        // is coloured red.
        val lowercaseContent = language.lowercase(Locale.getDefault())
        Log.i("AmbLogs", "onBindViewHolder: lang $lowercaseContent ")
        // Highlight the part of the name that matches the search query
        if (lowercaseContent.contains(query)) {
            // Called once per bound row, so the row bound last decides the final no-result state.
            listener.setNoResultState(false)
            val startPos: Int = lowercaseContent.indexOf(query)
            val endPos: Int = startPos + query.length
            val spanText = Spannable.Factory.getInstance()
                .newSpannable(newHolder.title.text)
            spanText.setSpan(
                ForegroundColorSpan(Color.RED),
                startPos,
                endPos,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            newHolder.title.text = spanText
        } else listener.setNoResultState(true)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.langitem, viewGroup, false)
        )
    }


    override fun getItemCount(): Int {
        return languages.size
    }

    // Each position gets its own view type
    override fun getItemViewType(i: Int): Int {
        // A distinct view type per position means a holder is only ever reused for the same
        // position.
        return i
    }

    interface LanguageSelectionListener {
        fun onLanguageSelected(position: Int)
        fun setNoResultState(noResult: Boolean)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = itemView.findViewById(R.id.langTxt)
        var checkBox: CheckBox = itemView.findViewById(R.id.checkBox)
    }
}
