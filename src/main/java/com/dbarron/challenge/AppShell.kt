/*
 * Holds the app's screen state as Compose mutable states and draws one screen per pass through
 * content. Each pass picks one branch in a fixed order: sign-in, profile set-up, open challenge,
 * new-challenge form, then the Rivals, Profile or Challenges tab. Clicks launch coroutines on the
 * shared scope that call the repositories and write their results back into these states, and the
 * next pass shows them. States made through userState are recorded with their starting values, so
 * signOut can reset them all in one loop. The private Composer helpers at the end build every
 * button, field, chip and text the screens use.
 */
package com.dbarron.challenge

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ActionButtonLabel
import unnamed.ActionTarget
import unnamed.BlockedListContent
import unnamed.Buttons
import unnamed.Cards
import unnamed.Challenge
import unnamed.ChallengeBlock
import unnamed.ChallengeCreator
import unnamed.ChallengeDuration
import unnamed.ChallengeItem
import unnamed.ChallengeNotifier
import unnamed.ChallengeOptions
import unnamed.ChallengeRepository
import unnamed.ChallengeSettings
import unnamed.ChallengeType
import unnamed.ChallengeUseCase
import unnamed.Chips
import unnamed.ColumnScope
import unnamed.ComposableBlock
import unnamed.ComposeEffects
import unnamed.ComposeUtils
import unnamed.Composer
import unnamed.ContentLambda
import unnamed.FunctionTable
import unnamed.GoalFormContent
import unnamed.InviteManager
import unnamed.LazyItemScope
import unnamed.ListBuilder
import unnamed.Modifier
import unnamed.ModifierCompanion
import unnamed.NotificationSettings
import unnamed.ProfileDTO
import unnamed.ProfileRepository
import unnamed.ProfileStats
import unnamed.PushRegistrar
import unnamed.ReportSubmitter
import unnamed.ResultsScreenLambda
import unnamed.Rival
import unnamed.RowScope
import unnamed.ScreenContentLambda
import unnamed.ScreenRenderer
import unnamed.ScreenTab
import unnamed.Stats
import unnamed.TextFields
import unnamed.TokenRepository
import unnamed.TokenSyncCoroutine
import unnamed.column
import unnamed.loadChallengesCoroutine
import unnamed.row
import unnamed.text as plainText
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * The app's shell: sign-in while signed out; then the top bar, the tab content (Challenges, Rivals,
 * Profile, or an open challenge, the new-challenge form, the profile set-up) and the bottom bar,
 * all built from the app's screens. Its state lives here; MainActivity composes [content].
 */
class AppShell(private val activity: Activity, private val scope: CoroutineScope) {
    /**
     * Shared by TokenRepository, the loading coroutines and every action below; its session also
     * supplies the current user's id.
     */
    val repository = ChallengeRepository()
    val profiles = ProfileRepository()
    val inviteManager = InviteManager(activity)
    val notifier = ChallengeNotifier(activity)
    /**
     * Used only by the invitation join in challengesTab.
     */
    private val tokens = TokenRepository(repository, inviteManager)

    /** The states that hold the signed-in user's data, each with its value for no user: sign-out restores them. */
    private val userStates = mutableListOf<Pair<MutableState<Any?>, Any?>>()

    /**
     * Storing every state as MutableState<Any?> lets states of any type share one list. Sign-out
     * only writes back each state's own initial value, so a state never receives a value of
     * another type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> userState(initial: T) = mutableStateOf(initial).also { userStates += (it as MutableState<Any?>) to initial }

    /**
     * Not made through userState, because signOut sets it to null itself, after everything else is
     * reset.
     */
    val userId = mutableStateOf(repository.currentUserId())
    val tab = userState(ScreenTab.Challenges)
    /**
     * The tab drawn in the last pass. content compares it with tab to catch a bottom-bar change,
     * and it is a plain field so writing it doesn't start another pass.
     */
    private var shownTab = tab.value
    /** The challenge asked for (by a reminder, or just created), opened once the list holds it. */
    private var pendingOpen: String? = null
    /**
     * When non-null, content shows this challenge's detail in place of any tab.
     */
    val openChallenge = userState<Challenge?>(null)
    val creating = userState(false)
    /**
     * Starts true only if a session already existed when the shell was built; signedIn and signOut
     * keep it in step with userId.
     */
    private val ready = mutableStateOf(userId.value != null)
    /**
     * Null until a profile has loaded, then true only while that profile has no username; content
     * recomputes it from profile on every pass.
     */
    private val setup = mutableStateOf<Boolean?>(null)

    // Challenges and their loading (loadChallengesCoroutine).
    val challenges = userState<List<*>>(emptyList<Challenge>())
    /**
     * While true the refresh button is disabled and the empty-list text is held back.
     */
    private val loading = userState(false)
    val error = userState<String?>(null)
    /**
     * Passed to the loading and join coroutines; nothing in this class updates it.
     */
    private val now = mutableStateOf(Instant.now())
    /**
     * Handed to the loading coroutines and to PushRegistrar.register.
     */
    private val settings = mutableStateOf(NotificationSettings())
    /**
     * Mirrors InviteManager's token flow. It is not a userState, so signOut leaves a waiting
     * invitation in place.
     */
    private val pendingToken = mutableStateOf<String?>(null)
    /**
     * Keys the join effect in challengesTab; the join runs only while it is true and sets it back
     * to false afterwards.
     */
    private val joinConfirmed = userState(false)
    /**
     * The single feedback line shown under the top bar; changing tabs or signing in clears it.
     */
    private val message = userState<String?>(null)

    // Signing in.
    private val email = userState("")
    private val inviteText = userState("")
    /**
     * Toggles the invite code field on the sign-in screen.
     */
    private val joining = userState(false)

    // Rivals and safety.
    private val rivals = userState<List<Rival>>(emptyList())
    private val rivalsLoading = userState(false)
    private val search = userState("")
    /**
     * Latest search results from the Rivals tab's search field.
     */
    private val found = userState<List<ChallengeItem>>(emptyList())
    /**
     * One flag for every Block button, so no second block can start while one is running.
     */
    private val blocking = userState(false)
    private val reportReason = userState<String?>(null)
    /**
     * One report reason and comment are shared by every person listed, so text typed in one row
     * shows in all of them.
     */
    private val reportComment = userState<String?>("")
    private val reportSending = userState<Boolean?>(false)
    private val reportMessage = userState<String?>(null)
    private val reportError = userState<String?>(null)
    private val reportLoading = userState<Boolean?>(false)

    // Profile.
    val profile = userState<ProfileDTO?>(null)
    /**
     * Edited copies of the profile's names that the form binds to; loadProfile fills them in.
     */
    private val displayNameText = userState("")
    private val usernameText = userState("")
    private val saving = userState(false)
    private val profileError = userState<String?>(null)
    private val uploading = userState(false)
    /**
     * All-zero stats until getChallengeStats returns.
     */
    private val stats = userState(Stats(0, 0, 0, 0, 0, emptyList()))
    /**
     * Passed to two of the profile cards.
     */
    private val statsTarget = userState<Any?>(null)
    private val helpError = userState<String?>(null)
    private val blocksLoading = userState(false)
    private val blocksError = userState<String?>(null)
    /**
     * The blocked users list, filled by BlockedListContent.load after profile loads and after each
     * block.
     */
    private val blocks = userState<List<ChallengeBlock>>(emptyList())
    private val pushChecking = userState(false)
    private val pushStatus = userState<String?>(null)

    // The new-challenge form.
    private var form = ChallengeForm()

    /**
     * Both collectors start when the shell is built and run for as long as the scope lives.
     */
    init {
        scope.launch {
            inviteManager.tokenFlow.collect { pendingToken.value = it }
        }
        scope.launch {
            // Each message is taken (and the state cleared), so the same message shows again when it comes again.
            inviteManager.errorState.collect { error ->
                if (error != null) {
                    message.value = error
                    // Clearing the state lets the same error text trigger this collector again
                    // when it recurs.
                    inviteManager.errorState.value = null
                }
            }
        }
    }

    /** After a sign-in (or at start with a session): the user, the list, the profile. */
    fun signedIn() {
        // Cleared first so an old "check your email" prompt doesn't outlive the sign-in.
        message.value = null
        userId.value = repository.currentUserId()
        ready.value = userId.value != null
        // With no session, ready stays false and nothing is loaded.
        if (userId.value == null) return
        // The list and the profile load in separate coroutines and may finish in either order.
        reload()
        loadProfile()
    }

    /** Opens the challenge a notification names, once the list has it. */
    fun open(challengeId: String?) {
        // A null id returns at once and keeps any id already pending; a real id replaces the
        // pending one.
        pendingOpen = challengeId ?: return
        openPending()
    }

    private fun openPending() {
        val id = pendingOpen ?: return
        // If the list doesn't hold the id yet, it stays pending. content calls this on every pass,
        // so it opens as soon as a reload writes the list. Example: a reminder for challenge "a"
        // arrives before loading finishes; the first pass finds nothing, and a later pass opens
        // it.
        val challenge = challenges.value.filterIsInstance<Challenge>().firstOrNull { it.id == id } ?: return
        openChallenge.value = challenge
        // Cleared only after a match, so a later list change won't reopen it.
        pendingOpen = null
    }

    fun reload() {
        // The coroutine gets the states themselves and writes loading, the list and any error into
        // them directly.
        loadChallengesCoroutine(scope, notifier, loading, challenges, error, userId, settings, now, repository, openChallenge, true)
    }

    private fun loadProfile() = scope.launch {
        // Any failure in the fetch, the name fields or the stats goes to profileError. Stats are
        // fetched only if the profile fetch succeeded.
        runCatching {
            val loaded = profiles.fetchProfile()
            profile.value = loaded
            // A missing profile leaves the display name field empty.
            displayNameText.value = loaded?.displayName.orEmpty()
            // A new profile has no username yet: it starts from the email's name.
            usernameText.value = loaded?.username
                ?: repository.client.auth.currentUserOrNull()?.email.orEmpty().substringBefore('@')
            stats.value = profiles.getChallengeStats()
        }.onFailure { profileError.value = it.message }
        // Outside runCatching, so the blocked list loads even when the profile fails.
        BlockedListContent.load(repository, blocks, blocksLoading, blocksError)
    }

    /**
     * userId is set to null last, so content switches to sign-in only after every other state has
     * been reset.
     */
    private fun signOut() = scope.launch {
        // A failing remote sign-out is ignored, and local state is still cleared.
        runCatching { inviteManager.signOut() }
        notifier.cancelScheduledReminders()
        // Example: tab goes back to Challenges, challenges to an empty list, profile to null.
        userStates.forEach { (state, initial) -> state.value = initial }
        // The form's own states are not in userStates, so a fresh form drops anything typed
        // before.
        form = ChallengeForm()
        pendingOpen = null
        userId.value = null
        ready.value = false
    }

    // The screen.

    fun content(c: Composer) {
        // A new profile is set up (given a username) before anything else.
        setup.value = profile.value?.let { it.username == null }
        // Run on every pass so that a challenge still waiting to open appears as soon as the list
        // has it.
        openPending()
        // A tab picked in the bottom bar shows that tab, without the last screen's message.
        if (tab.value != shownTab) {
            shownTab = tab.value
            openChallenge.value = null
            creating.value = false
            message.value = null
        }
        c.column {
            // The group keys 1 to 9 stay distinct, so the Composer keeps each branch's slots
            // apart. The top bar is drawn on every pass, before the message.
            c.group(1) { ScreenContentLambda(openChallenge.value, ready, setup, creating, tab, 2).invoke(c, 0) }
            message.value?.let { c.text(it) }
            when {
                // The order decides what wins. Example: a new user with no username and an open
                // challenge sees the profile set-up; a form opened while a challenge is open stays
                // hidden until Back.
                userId.value == null -> c.group(2) { signIn(c) }
                setup.value == true -> c.group(3) { profileForm(c) }
                // The !! holds because the branch checked the value just above, in the same pass.
                openChallenge.value != null -> c.group(4) { detail(c, openChallenge.value!!) }
                creating.value -> c.group(5) { form.content(c) }
                tab.value == ScreenTab.Rivals -> c.group(6) { rivalsTab(c) }
                tab.value == ScreenTab.Profile -> c.group(7) { profileTab(c) }
                else -> c.group(8) { challengesTab(c) }
            }
            // The bottom bar appears only for a signed-in user.
            if (userId.value != null) {
                c.group(9) { c.row { ActionButtonLabel(tab, 7).invoke(RowScope.INSTANCE, c, 0) } }
            }
        }
    }

    private fun signIn(c: Composer) {
        c.text(ScreenRenderer(19))
        c.field("Email", email.value) { email.value = it }
        // Enabled once the text contains '@'. The address is trimmed before sending and again in
        // the prompt.
        c.button(ScreenRenderer(27), enabled = email.value.contains('@')) {
            scope.launch {
                // The message becomes either the check-your-email prompt or the failure's message.
                message.value = runCatching { inviteManager.signInWithEmail(email.value.trim()) }
                    .fold({ "Check ${email.value.trim()} for your sign-in link." }, { it.message })
            }
        }
        c.button(ScreenRenderer(26)) {
            // Only a failure writes a message; success arrives through InviteManager's own flow.
            scope.launch { runCatching { inviteManager.signInWithGoogle() }.onFailure { message.value = it.message } }
        }
        joinWithInvitation(c)
    }

    /** "Join with an invitation": a link or code kept until the user is signed in. */
    private fun joinWithInvitation(c: Composer) {
        // Once a token is waiting, only a notice shows and no second code can be entered.
        if (pendingToken.value != null) {
            c.text(ContentLambda(22))
            return
        }
        c.button(ScreenRenderer(21), outlined = true) { joining.value = !joining.value }
        if (joining.value) {
            c.field(ContentLambda(23), inviteText.value) { inviteText.value = it }
            c.button(ScreenRenderer(18)) {
                // saveInviteCode reports whether the text was accepted. On success the entry
                // closes; otherwise the fixed invalid-invite text shows.
                if (inviteManager.saveInviteCode(inviteText.value)) {
                    joining.value = false
                    message.value = null
                } else {
                    message.value = InviteManager.INVALID_INVITE
                }
            }
        }
    }

    private fun challengesTab(c: Composer) {
        val token = pendingToken.value
        if (token != null) {
            // The join flow: the invitation waits for Continue, then is joined and the list reloads.
            c.text(ContentLambda(22))
            // A lazy column with a single item: the waiting invitation, which can set
            // joinConfirmed.
            ListBuilder.LazyColumn(0, 0, null, null, null, null, { list: ListBuilder ->
                ListBuilder.addItem(list, ResultsScreenLambda(token, joinConfirmed, 9))
            }, c, null, null, null, false)
            val join: suspend CoroutineScope.() -> Unit = {
                if (joinConfirmed.value) {
                    runCatching {
                        // The sync coroutine gets every list and loading state, so the joined
                        // challenge appears without a separate reload call.
                        TokenSyncCoroutine(pendingToken, tokens, challenges, scope, notifier, loading, error, userId, settings,
                            now, repository, openChallenge).invoke()
                    }.onFailure { message.value = it.message }
                    // Reset whatever the outcome, so each confirmation runs the join exactly once.
                    joinConfirmed.value = false
                }
            }
            // The effect restarts whenever joinConfirmed changes. A restart with false does
            // nothing, which lets the reset above settle without another join.
            @Suppress("UNCHECKED_CAST")
            ComposeEffects.LaunchedEffect(join as (Any?, Any?) -> Any?, c, joinConfirmed.value)
        } else {
            joinWithInvitation(c)
        }
        c.row {
            // Opens the new-challenge form with nobody invited.
            c.button(ScreenRenderer(25)) { form.start(emptyList()) }
            c.button(FunctionTable(1), outlined = true, enabled = !loading.value) { reload() }
        }
        error.value?.let { c.text(it) }
        val mine = challenges.value.filterIsInstance<Challenge>()
        // The empty-list text waits until loading is finished.
        if (mine.isEmpty() && !loading.value) c.text(ScreenRenderer(19))
        // Challenges where this user's own entry has status "invited" come first, under their own
        // heading. Example: of three challenges, the one with a pending invitation is listed
        // first, then the other two in list order.
        val (invited, others) = mine.partition { ch ->
            ch.participants.any { it.userId == userId.value && it.participantStatus == "invited" }
        }
        if (invited.isNotEmpty()) c.text(FunctionTable(0), LazyItemScope.INSTANCE)
        for (challenge in invited + others) {
            // Keyed by the id's hash, so each card keeps its own slots when the order changes.
            c.group(challenge.id.hashCode()) {
                Cards.card(null, null, null, null, ResultsScreenLambda(challenge, userId.value, 4), c, 0)
                c.button("Open ${challenge.title}", outlined = true) { openChallenge.value = challenge }
            }
        }
    }

    private fun detail(c: Composer, challenge: Challenge) {
        // The card's first action is its Back button (and Decline's), the second its Refresh. Going back reloads the list.
        val back = { openChallenge.value = null; reload(); Unit }
        ComposeUtils.SubscriptionCard(challenge, repository, back, { reload(); Unit }, back, ModifierCompanion.INSTANCE, c, 0)
    }

    private fun rivalsTab(c: Composer) {
        // Rivals load only when this button is pressed, never automatically on sign-in.
        c.button(ActionButtonLabel(rivalsLoading, 12), enabled = !rivalsLoading.value) { loadRivals() }
        ScreenContentLambda(scope, rivals.value, { rival: Any? ->
            val r = rival as Rival
            // Picking a rival opens the new-challenge form with that rival already invited.
            form.start(listOf(ChallengeItem(r.userId, r.displayName, r.username)))
        }, { search.value = "@" }, ModifierCompanion.INSTANCE as Modifier, 0).invoke(c, 0)
        c.field(ContentLambda(8), search.value) { text ->
            search.value = text
            // Each keystroke starts a search; a failed search shows an empty list instead of an
            // error.
            scope.launch { found.value = runCatching { repository.searchProfiles(text) }.getOrDefault(emptyList()) }
        }
        // People found, and past opponents: each can be made a rival, blocked or reported.
        val opponents = challenges.value.filterIsInstance<Challenge>().flatMap { ch -> ch.participants.mapNotNull { it.profile } }
            .filter { it.id != userId.value }.distinctBy { it.id }
        val shown = found.value.filter { it.id != userId.value }
        // The past-opponents heading shows only when the list falls back to opponents.
        if (shown.isEmpty() && opponents.isNotEmpty()) c.text(FunctionTable(26), LazyItemScope.INSTANCE)
        // Search results take precedence; with none, past opponents are listed instead.
        for (person in shown.ifEmpty { opponents }) {
            c.group(person.id.hashCode()) { person(c, person) }
        }
    }

    private fun person(c: Composer, person: ChallengeItem) {
        // A person with no display name is shown by "@" and their username.
        c.text(person.displayName ?: "@${person.username}")
        c.row {
            c.button(unnamed.ScreenLabels.addRival, outlined = true) {
                scope.launch {
                    // A failure becomes the message, and the rivals list reloads either way.
                    runCatching { repository.setMyRival(person.id, true, TIMEFRAME) }.onFailure { message.value = it.message }
                    loadRivals()
                }
            }
            c.button(ActionButtonLabel(blocking, 14), outlined = true, enabled = !blocking.value) {
                scope.launch {
                    blocking.value = true
                    // The flag is set before the call and cleared after, even on failure, and the
                    // blocked list then reloads.
                    runCatching { repository.setChallengeUserBlock(person.id, true) }.onFailure { message.value = it.message }
                    blocking.value = false
                    BlockedListContent.load(repository, blocks, blocksLoading, blocksError)
                }
            }
        }
        c.field("Report reason", reportReason.value.orEmpty()) { reportReason.value = it }
        // The report is filed against this person with target type "user".
        ScreenContentLambda(reportReason, ActionTarget(person.id, "user"), reportError, { target: ActionTarget, _: Any? ->
            scope.launch {
                ReportSubmitter(repository, target.id, target.type, reportReason, reportComment, reportSending, reportMessage,
                    reportError, reportLoading).invoke()
            }
            Unit
        }, reportSending, 4).invoke(c, 0)
        (reportMessage.value ?: reportError.value)?.let { c.text(it) }
    }

    private fun loadRivals() = scope.launch {
        rivalsLoading.value = true
        // A failure leaves the previous rivals in place and shows the message.
        runCatching { rivals.value = repository.listMyRivals("", TIMEFRAME) }.onFailure { message.value = it.message }
        rivalsLoading.value = false
    }

    /**
     * Shared by the first-time set-up and the top of the Profile tab.
     */
    private fun profileForm(c: Composer) {
        val saved = profile.value
        ComposeUtils.ProfileAvatar(saved?.avatarUrl, saved?.displayName ?: "", c, 0)
        // Saving is possible only while no save is running and both names are non-blank.
        GoalFormContent(usernameText.value, false, profiles, scope, displayNameText.value,
            !saving.value && displayNameText.value.isNotBlank() && usernameText.value.isNotBlank(),
            displayNameText, usernameText, saving, profile, profileError).invoke(ColumnScope.INSTANCE, c, 0)
        profileError.value?.let { c.text(it) }
    }

    private fun profileTab(c: Composer) {
        profileForm(c)
        val saved = profile.value
        if (saved != null) {
            // The photo button appears only once a profile exists, and is disabled while an upload
            // runs.
            Buttons.outlinedButton({ pickPhoto(); Unit }, null, !uploading.value, null, null, null, null,
                ResultsScreenLambda(saved, uploading, 8),
                c, 0, 0)
        }
        Cards.card(null, null, null, null, ResultsScreenLambda(stats, statsTarget, 5), c, 0)
        Cards.card(null, null, null, null,
            ResultsScreenLambda(ProfileStats(null, "Health Connect is not available on this device."), statsTarget, 6), c, 0)
        Cards.card(null, null, null, null, ResultsScreenLambda(activity, helpError, 7), c, 0)
        c.text(FunctionTable(29))
        ScreenContentLambda(scope, repository, blocksLoading, blocksError, blocks).invoke(c, 0)
        c.button(ActionButtonLabel(pushChecking, 9), outlined = true, enabled = !pushChecking.value) {
            scope.launch {
                pushChecking.value = true
                // The status line shows either what register returns or the described error.
                pushStatus.value = runCatching { PushRegistrar.register(activity, settings.value) }
                    .getOrElse { PushRegistrar.describeError(it) }
                pushChecking.value = false
            }
        }
        pushStatus.value?.let { c.text(it) }
        c.button(FunctionTable(2), outlined = true) {
            // Uses request code 1, the same code MainActivity uses at start.
            activity.requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 1)
        }
        c.button(FunctionTable(3), outlined = true) {
            // Opens the system notification settings for this app's package.
            activity.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName))
        }
        c.button(FunctionTable(14), outlined = true) { loadProfile() }
        c.button(FunctionTable(10), outlined = true) { signOut() }
        c.button(FunctionTable(13), outlined = true) {
            scope.launch {
                // Signs out only after the account is deleted; a failure keeps the user signed in
                // and shows the message.
                runCatching { profiles.deleteAccount() }.onSuccess { signOut() }.onFailure { message.value = it.message }
            }
        }
    }

    private fun pickPhoto() {
        // MainActivity.onActivityResult matches PICK_PHOTO and passes the returned data to
        // photoPicked.
        activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO)
    }

    /** The picked photo: uploaded as the avatar. */
    fun photoPicked(data: Intent?) {
        // A cancelled pick has no uri, and nothing happens.
        val uri = data?.data ?: return
        scope.launch {
            uploading.value = true
            profileError.value = null
            runCatching {
                // The whole image is read into memory. A null stream throws inside runCatching and
                // ends up in profileError.
                val bytes = activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
                // The profile returned by the upload replaces the shown one, so the avatar
                // updates.
                profile.value = profiles.uploadAvatar(bytes)
            }.onFailure { profileError.value = it.message }
            uploading.value = false
        }
    }

    /** The new-challenge form: its own fields, GoalFormContent's window and scoring, ChallengeCreator. */
    private inner class ChallengeForm {
        val title = mutableStateOf("")
        val format = mutableStateOf<ChallengeSettings?>(ChallengeSettings.HighestTotal)
        val metric = mutableStateOf<ChallengeOptions?>(ChallengeOptions.Steps)
        val goal = mutableStateOf("")
        val friendApproval = mutableStateOf(false)
        val participants = mutableStateOf<List<ChallengeItem>>(emptyList())
        val course = mutableStateOf("")
        val holes = mutableStateOf(18)
        val tees = mutableStateOf("")
        val startLater = mutableStateOf(false)
        /**
         * Defaults to the next hour with seconds dropped, set when the form is built rather than
         * when it is opened. Example: a form built at 14:25:37 starts at 15:25:00.
         */
        val start = mutableStateOf(LocalDateTime.now().plusHours(1).withSecond(0).withNano(0))
        val length = mutableStateOf(ChallengeDuration.OneWeek)
        val scoring = mutableStateOf(ChallengeType.Total)
        val limit = mutableStateOf("")
        /**
         * Defaults to a week after the form is built, in whole minutes.
         */
        val customEnd = mutableStateOf(LocalDateTime.now().plusDays(7).withSecond(0).withNano(0))
        val busy = mutableStateOf<Boolean?>(false)
        val problem = mutableStateOf<String?>(null)
        val searchText = mutableStateOf("")
        val searchFound = mutableStateOf<List<ChallengeItem>>(emptyList())

        /**
         * Resets only the title, the invitees and the error; format, metric, dates and the other
         * fields keep the last choices.
         */
        fun start(invitees: List<ChallengeItem>) {
            title.value = ""
            participants.value = invitees
            problem.value = null
            creating.value = true
        }

        fun content(c: Composer) {
            c.field(ContentLambda(12), title.value) { title.value = it }
            // One chip per setting, selected when it equals the current format; the metric row
            // below works the same way.
            c.row { ChallengeSettings.ENTRIES.forEach { c.chip(it.label, format.value == it) { format.value = it } } }
            c.row { ChallengeOptions.ENTRIES.forEach { c.chip(it.label, metric.value == it) { metric.value = it } } }
            // Golf shows course and tees and never the goal field; the goal field appears only for
            // FirstToGoal with another metric.
            val golf = metric.value == ChallengeOptions.Golf
            if (golf) {
                c.field(ContentLambda(13), course.value) { course.value = it }
                c.field(ContentLambda(14), tees.value) { tees.value = it }
            } else if (format.value == ChallengeSettings.FirstToGoal) {
                c.field(ContentLambda(15), goal.value) { goal.value = it }
            }
            c.row {
                // Two chips act as a pair: one sets approval on, the other off.
                c.chip(ContentLambda(16), friendApproval.value) { friendApproval.value = true }
                c.chip(ContentLambda(17), !friendApproval.value) { friendApproval.value = false }
            }
            c.field(ContentLambda(8), searchText.value) { text ->
                searchText.value = text
                scope.launch { searchFound.value = runCatching { repository.searchProfiles(text) }.getOrDefault(emptyList()) }
            }
            c.row {
                // Already chosen people first, then search results other than the user, one per
                // id. Example: with Ann chosen and a search returning Ann and Bo, the chips are
                // Ann (selected) and Bo.
                val candidates = (participants.value + searchFound.value.filter { it.id != userId.value }).distinctBy { it.id }
                for (person in candidates) {
                    val chosen = participants.value.any { it.id == person.id }
                    c.chip(person.displayName ?: "@${person.username}", chosen) {
                        // Tapping a chosen chip removes that person; tapping another adds them.
                        participants.value = if (chosen) participants.value - person else participants.value + person
                    }
                }
            }
            // The maximum counts the days of the window ChallengeCreator sends, as the challenge's card does.
            val zone = ZoneId.systemDefault()
            val from = ChallengeUseCase.startDateTime(startDate, startTime).atZone(zone).toInstant()
            val to = ChallengeUseCase.endDateTime(startDate, startTime, mutableStateOf(length.value), endDate).atZone(zone).toInstant()
            // Null when the limit text isn't a number; otherwise the cap is worked out over the
            // window from to to.
            val maximum = limit.value.toDoubleOrNull()?.let { ComposeUtils.totalCap(it, from, to, zone) }
            GoalFormContent(activity, golf, friendApproval.value, maximum, startLater, start, length, scoring, limit, customEnd, metric)
                .invoke(ColumnScope.INSTANCE, c, 0)
            problem.value?.let { c.text(it) }
            c.row {
                // Disabled while busy is true or the title is blank.
                c.button(ActionButtonLabel(busy, 11), enabled = busy.value != true && title.value.isNotBlank()) { create() }
                // Cancel only hides the form; its fields keep their values for next time.
                c.button(FunctionTable(7), outlined = true) { creating.value = false }
            }
        }

        // The chosen start's day and time (none for Start now) and the custom end's day, as ChallengeCreator takes them.
        private val startDate get() = mutableStateOf(if (startLater.value) start.value.toLocalDate() else null)
        /**
         * Like startDate, this builds a new state from the current choice each time it is read, so
         * ChallengeCreator gets the values as they were at that moment.
         */
        private val startTime get() = mutableStateOf(if (startLater.value) start.value.toLocalTime() else null)
        /**
         * The custom end day is always sent, whatever length is chosen.
         */
        private val endDate get() = mutableStateOf<LocalDate?>(customEnd.value.toLocalDate())

        private fun create() {
            // All the form's values are read at the moment Create is pressed.
            val creator = ChallengeCreator(
                ZoneId.systemDefault(), busy, problem, startDate, startTime,
                mutableStateOf(length.value), endDate, repository, title.value.trim(),
                format.value == ChallengeSettings.FirstToGoal, goal.value.toDoubleOrNull(), metric.value == ChallengeOptions.Golf,
                friendApproval.value, scoring.value == ChallengeType.DailyLimit, limit.value.toDoubleOrNull(), format, metric,
                participants, mutableStateOf(scoring.value), mutableStateOf(course.value), mutableStateOf(holes.value),
                mutableStateOf(tees.value),
            ) { id ->
                creating.value = false
                // The new challenge stays pending until the reload below puts it in the list, and
                // then the next pass opens it.
                open(id)
                reload()
            }
            // The creator runs in a coroutine and reports through busy and problem.
            scope.launch { creator() }
        }
    }

    companion object {
        /**
         * The request code that MainActivity checks before passing a picked photo on.
         */
        const val PICK_PHOTO = 7
        /**
         * The timeframe sent with every rival call.
         */
        const val TIMEFRAME = "all_time"
    }
}

// Small builders over the Compose stand-in's calls, for the shell's own pieces (layouts and plain texts are ConversationBlocks').

private fun Composer.group(key: Int, content: () -> Unit) {
    // A replace group around the content, so siblings with different keys keep separate slots.
    startReplaceGroup(key)
    content()
    endGroup(false)
}

/** Composes a label: given text, or one of the app's label kinds (with or without a receiver scope). */
@Suppress("UNCHECKED_CAST")
private fun Composer.label(label: Any, scope: Any) {
    // A ComposableBlock is unwrapped only to test the arity of its inner block; the call still
    // goes to the label itself.
    val block = if (label is ComposableBlock) label.block else label
    when {
        // Plain strings go to the text call; any other label is a composable lambda, with or
        // without the receiver scope.
        label is String -> plainText(label)
        block is Function3<*, *, *, *> -> (label as Function3<Any?, Any?, Any?, Any?>).invoke(scope, this, 0)
        else -> (label as Function2<Any?, Any?, Any?>).invoke(this, 0)
    }
}

/**
 * Texts default to the row scope when no scope is given.
 */
private fun Composer.text(label: Any, scope: Any = RowScope.INSTANCE) = label(label, scope)

/**
 * Field and chip labels take the two-argument form, so a label is wrapped here and drawn in the
 * row scope.
 */
private fun words(label: Any) = { c: Any?, _: Any? -> (c as Composer).label(label, RowScope.INSTANCE) }

private fun Composer.button(label: Any, outlined: Boolean = false, enabled: Boolean = true, onClick: () -> Unit) {
    // The button supplies its own content scope, which the !! relies on.
    val content = { scope: Any?, c: Any?, _: Any? -> (c as Composer).label(label, scope!!) }
    if (outlined) {
        Buttons.outlinedButton(onClick, null, enabled, null, null, null, null, content, this, 0, 0)
    } else {
        Buttons.button(onClick, null, enabled, null, null, null, null, null, content, this, 0, 0)
    }
}

/**
 * Fields are always enabled and single-line; each edit is passed on as a String.
 */
private fun Composer.field(label: Any, value: String, onChange: (String) -> Unit) =
    TextFields.outlinedTextField(value, { text: Any? -> onChange(text as String) }, null, true, null, words(label), null, null,
        false, null, null, null, true, 0, 0, null, null, this, 0, 0, 0)

/**
 * A chip that is never disabled and shows its label through words.
 */
private fun Composer.chip(label: Any, selected: Boolean, onClick: () -> Unit) =
    Chips.chip(selected, onClick, words(label), null, false, null, null, null, null, this, 0)
