package app.gallery

/**
 * Loads photos for action 0 or videos for any other action from the view model's repo, emits the
 * result to its state, then sets loading.
 */
suspend fun mediaScanCoroutine(
    action: Int,
    viewModel: FolderViewModel
) {

    when (action) {

        0 -> {

            val result =
                viewModel.repo.getMediaByType("Photo")

            viewModel.state.emit(result)

            viewModel.loading = true
        }

        else -> {

            val result =
                viewModel.repo.getMediaByType("Video")

            viewModel.state.emit(result)

            viewModel.loading = true
        }
    }
}
