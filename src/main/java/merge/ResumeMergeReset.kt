/*
 * Posts -3 to the merger's progress LiveData and does nothing else.
 */
package merge

class ResumeMergeReset(
    private val merger: MergeClass
) {

    fun run() {
        merger.progressLiveData.value = -3
    }
}
