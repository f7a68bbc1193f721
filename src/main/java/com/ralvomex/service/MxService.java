/*
 * Declares the app's HTTP API as a Retrofit service interface. Each abstract method maps to one
 * endpoint, and its annotations give the HTTP verb, a path relative to the configured base URL,
 * and how each argument is sent: as a path segment, query parameter, form field, multipart part or
 * converted body. Retrofit generates the implementation at runtime, so nothing here has a body and
 * the interface keeps no state of its own. The return type picks the calling style. Observable
 * suits RxJava streams, Observable of Response exposes status and headers, and Call is for code
 * that runs execute() or enqueue() itself.
 */
package com.ralvomex.service;

import com.ralvomex.models.account.AppReviewRequestHistory;
import com.ralvomex.models.account.FirebaseTokenInfo;
import com.ralvomex.models.account.Follows;
import com.ralvomex.models.account.User;
import com.ralvomex.models.account.UserInfo;
import com.ralvomex.models.billing.Item;
import com.ralvomex.models.billing.ItemPurchaseInfo;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.book.BookContent;
import com.ralvomex.models.book.BookSentence;
import com.ralvomex.models.book.BookWithContents;
import com.ralvomex.models.book.RalvomexSelectionInfo;
import com.ralvomex.models.book.SentenceNode;
import com.ralvomex.models.book.edit.NodeList;
import com.ralvomex.models.collection.BookCollection;
import com.ralvomex.models.collection.BookCollectionEntry;
import com.ralvomex.models.core.Edge;
import com.ralvomex.models.core.Language;
import com.ralvomex.models.core.MultiModel;
import com.ralvomex.models.core.Node;
import com.ralvomex.models.device.DeviceInformation;
import com.ralvomex.models.events.Event;
import com.ralvomex.models.file.NodeAndFile;
import com.ralvomex.models.file.SearchFileQuery;
import com.ralvomex.models.marketplace.MarketplaceItemWithContents;
import com.ralvomex.models.marketplace.Publisher;
import com.ralvomex.models.memory.AllMemoryStates;
import com.ralvomex.models.memory.BookMemoryStates;
import com.ralvomex.models.memory.MemoryStat;
import com.ralvomex.models.memory.MemoryStatInfo;
import com.ralvomex.models.miniTest.MiniTestHeldTestInfo;
import com.ralvomex.models.miniTest.MiniTestInfo;
import com.ralvomex.models.miniTest.MiniTestQuestionAndResultInfo;
import com.ralvomex.models.miniTest.MiniTestResultInfo;
import com.ralvomex.models.notice.Notice;
import com.ralvomex.models.notice.UserNotice;
import com.ralvomex.models.organization.JoinOrganizationCode;
import com.ralvomex.models.organization.LoginByOrgData;
import com.ralvomex.models.organization.Organization;
import com.ralvomex.models.organization.OrganizationInfo;
import com.ralvomex.models.organization.OrganizationStructure;
import com.ralvomex.models.plan.EditStudyPlan;
import com.ralvomex.models.plan.StudyPlan;
import com.ralvomex.models.plan.StudyPlanDayInfo;
import com.ralvomex.models.plan.StudyPlanDayLogSet;
import com.ralvomex.models.plan.StudyPlanDayWithLogInfo;
import com.ralvomex.models.plan.StudyPlanInfo;
import com.ralvomex.models.plan.StudyPlanProgress;
import com.ralvomex.models.plan.StudyPlanProgressSummary;
import com.ralvomex.models.points.AllPoints;
import com.ralvomex.models.points.ConvertItem;
import com.ralvomex.models.points.ConvertItemHistory;
import com.ralvomex.models.points.LimitedPointHistory;
import com.ralvomex.models.points.PointAndHists;
import com.ralvomex.models.reaction.ReactionInfo;
import com.ralvomex.models.reaction.UserReactionStatus;
import com.ralvomex.models.scholarship.GrantedScholarship;
import com.ralvomex.models.scholarship.ScholarshipGrantHistInfo;
import com.ralvomex.models.scholarship.ScholarshipInfo;
import com.ralvomex.models.scholarship.StudyResultForScholarship;
import com.ralvomex.models.school.ClassConfig;
import com.ralvomex.models.school.ClassInfo;
import com.ralvomex.models.school.ClassTask;
import com.ralvomex.models.school.ClassTaskInfo;
import com.ralvomex.models.school.ClassUser;
import com.ralvomex.models.school.ClassUserInfo;
import com.ralvomex.models.school.MxClass;
import com.ralvomex.models.school.School;
import com.ralvomex.models.school.SchoolCode;
import com.ralvomex.models.school.SchoolConfig;
import com.ralvomex.models.school.SchoolInfo;
import com.ralvomex.models.school.SchoolInvitation;
import com.ralvomex.models.school.SchoolInvitationInfo;
import com.ralvomex.models.school.SchoolRequest;
import com.ralvomex.models.school.SchoolRequestInfo;
import com.ralvomex.models.school.SchoolUser;
import com.ralvomex.models.school.SchoolUserInfo;
import com.ralvomex.models.school.Thread;
import com.ralvomex.models.school.ThreadAndUser;
import com.ralvomex.models.school.ThreadComment;
import com.ralvomex.models.school.ThreadCommentInfo;
import com.ralvomex.models.school.ThreadCommentReaction;
import com.ralvomex.models.school.ThreadInfo;
import com.ralvomex.models.search.SearchResults;
import com.ralvomex.models.sound.CreateReadTextSoundRequest;
import com.ralvomex.models.sound.SoundAndNode;
import com.ralvomex.models.sound.VoiceInfo;
import com.ralvomex.models.study.GetQuestionGenerationInfoQuery;
import com.ralvomex.models.study.GetStudyStatQuery;
import com.ralvomex.models.study.QuestionGenerationInfo;
import com.ralvomex.models.study.StudyStat;
import com.ralvomex.models.study.StudyStatForPeriod;
import com.ralvomex.models.study.StudyState;
import com.ralvomex.models.study.StudyStateInfo;
import com.ralvomex.models.study.StudyStateSearchParam;
import com.ralvomex.models.study.StudyStates;
import com.ralvomex.models.tag.BookTag;
import com.ralvomex.models.tag.MxTag;
import com.ralvomex.models.tag.RankingInfo;
import com.ralvomex.models.tag.TagInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MxService {
    @POST("hiddenClasses/{code}/members")
    Observable<MxClass> joinClassByCode(@Path("code") final String code);

    /**
     * Because the form is URL-encoded, Retrofit writes one langIds[] field per list element, in
     * list order. For example, [1, 3] becomes two langIds[] fields with values 1 and 3. An empty
     * list adds no field at all.
     */
    @FormUrlEncoded
    @POST("user/langs")
    Observable<Integer> setLanguages(@Field("langIds[]") final List<Integer> langIds);

    @GET("node/{id}")
    Observable<Node> getNode(@Path("id") final long nodeId);


    @GET("my/orgs")
    Observable<List<OrganizationInfo>> getMyOrganizations();

    @GET("my/orgs/structure")
    Observable<List<OrganizationStructure>> getMyOrganizationStructure();

    /**
     * auth sends email and password as form fields. This method instead sends a LoginByOrgData
     * object through the configured converter, yet it yields the same UserInfo type, so callers
     * can treat both logins alike afterwards.
     */
    @POST("orgs/auth")
    Observable<UserInfo> loginByOrg(@Body final LoginByOrgData loginByOrgData);

    @POST("schools")
    Observable<School> createSchool(@Body final SchoolInfo schoolInfo);

    /**
     * The one schools/{id} path serves GET here, POST in updateSchool and DELETE in deleteSchool,
     * so only the verb selects the action.
     */
    @GET("schools/{id}")
    Observable<SchoolInfo> getSchool(@Path("id") final long schoolId);

    @POST("schools/{schoolId}/requests")
    Observable<SchoolRequestInfo> createSchoolRequest(@Path("schoolId") final long schoolId, @Body final SchoolRequest schoolRequest);

    @POST("schools/{id}")
    Observable<School> updateSchool(@Path("id") final long id, @Body SchoolInfo school);

    @DELETE("schools/{id}")
    Observable<Boolean> deleteSchool(@Path("id") final long id);

    @POST("schools/{schoolId}/config")
    Observable<Boolean> updateSchoolConfig(@Path("schoolId") final long schoolId, @Body SchoolConfig config);

    @GET("user/my/schools")
    Observable<List<SchoolInfo>> getMySchools();

    /**
     * start and limit page the results; for example, start=40&limit=20 asks for the third page of
     * twenty. Retrofit leaves a null query string out of the URL altogether, while the int
     * parameters are always sent as decimal text.
     */
    @GET("schools/{schoolId}/members")
    Observable<List<SchoolUserInfo>> getSchoolMembers(@Path("schoolId") final long schoolId, @Query("userType") int userType,
                                                      @Query("start") int start, @Query("limit") int limit, @Query("q") String query);

    @GET("schools/{id}/classes")
    Observable<List<ClassInfo>> getSchoolClasses(@Path("id") final long schoolId);

    @GET("user/my/schools/requests")
    Observable<List<SchoolRequestInfo>> getMySchoolRequests(@Query("status") int status);

    @DELETE("schools/{schoolId}/requests/{requestId}")
    Observable<Boolean> cancelSchoolRequest(@Path("schoolId") final long schoolId, @Path("requestId") final long requestId);

    @GET("schools/{schoolId}/requests")
    Observable<List<SchoolRequestInfo>> getSchoolRequests(@Path("schoolId") final long schoolId, @Query("status") int status);

    @POST("schools/{schoolId}/requests/{requestId}/accept")
    Observable<Boolean> acceptSchoolRequest(@Path("schoolId") final long schoolId, @Path("requestId") final long requestId);

    @POST("schools/{schoolId}/requests/{requestId}/reject")
    Observable<Boolean> rejectSchoolRequest(@Path("schoolId") final long schoolId, @Path("requestId") final long requestId);

    /**
     * Updates in this API use POST, not PUT. The same schools/{schoolId}/members/{userId} path is
     * read by getSchoolUser and removed by leaveSchool.
     */
    @POST("schools/{schoolId}/members/{userId}")
    Observable<Boolean> updateSchoolRole(@Path("schoolId") final long schoolId, @Path("userId") final long userId, @Body final SchoolUser schoolUser);

    @GET("schools/{schoolId}/members/{userId}")
    Observable<SchoolUserInfo> getSchoolUser(@Path("schoolId") final long schoolId, @Path("userId") final long userId);

    @DELETE("schools/{schoolId}/members/{userId}")
    Observable<Boolean> leaveSchool(@Path("schoolId") final long schoolId, @Path("userId") final long userId);

    @POST("schools/{schoolId}/invitations")
    Observable<SchoolInvitationInfo> createSchoolInvitation(@Path("schoolId") final long schoolId, @Body final SchoolInvitation schoolInvitation);

    @DELETE("schools/{schoolId}/invitations/{invitationId}")
    Observable<Boolean> cancelSchoolInvitation(@Path("schoolId") final long schoolId, @Path("invitationId") final long invitationId);

    @GET("schools/{schoolId}/invitations")
    Observable<List<SchoolInvitationInfo>> getSchoolInvitations(@Path("schoolId") final long schoolId, @Query("status") int status);

    /**
     * findOrganization, findOrganizationToJoin and joinOrganization all send the same
     * JoinOrganizationCode body. They differ in path and result: an Organization, an
     * OrganizationInfo, or a Long.
     */
    @POST("orgs/find")
    Observable<Organization> findOrganization(@Body final JoinOrganizationCode joinOrganizationCode);

    @POST("my/orgs/find")
    Observable<OrganizationInfo> findOrganizationToJoin(@Body final JoinOrganizationCode joinOrganizationCode);

    @POST("my/orgs")
    Observable<Long> joinOrganization(@Body final JoinOrganizationCode joinOrganizationCode);

    /**
     * Unlike joinSchool, which puts a school id in the path, this sends a SchoolCode body to a
     * root-level path and yields a Long.
     */
    @POST("joinSchoolByCode")
    Observable<Long> joinSchoolByCode(@Body final SchoolCode joinSchoolCode);

    @POST("classes/{classId}/members/{userId}")
    Observable<Boolean> updateClassRole(@Path("classId") final long classId, @Path("userId") final long userId, @Body final ClassUser classUser);

    @GET("classes/{classId}/members/{userId}")
    Observable<ClassUserInfo> getClassUser(@Path("classId") final long classId, @Path("userId") final long userId);

    /**
     * The orgMembers variants address a member by memberId instead of userId. They reuse the
     * ClassUser body and ClassUserInfo result of the plain members endpoints.
     */
    @POST("classes/{classId}/orgMembers/{memberId}")
    Observable<Boolean> updateOrgClassRole(@Path("classId") final long classId, @Path("memberId") final long memberId, @Body final ClassUser classUser);

    @GET("classes/{classId}/orgMembers/{memberId}")
    Observable<ClassUserInfo> getOrgClassUser(@Path("classId") final long classId, @Path("memberId") final long memberId);

    @POST("schools/{schoolId}/members")
    Observable<Boolean> joinSchool(@Path("schoolId") final long schoolId);

    @DELETE("schools/{schoolId}/orgMembers/{memberId}")
    Observable<Boolean> leaveOrgSchool(@Path("schoolId") final long schoolId, @Path("memberId") final long memberId);

    @GET("schools/{schoolId}/orgMembers/{memberId}")
    Observable<SchoolUserInfo> getOrgSchoolUser(@Path("schoolId") final long schoolId, @Path("memberId") final long memberId);

    @POST("schools/{id}/classes")
    Observable<MxClass> createSchoolClass(@Path("id") final long schoolId, @Body final ClassInfo classInfo);

    /**
     * Thread here is the imported model class, which shadows java.lang.Thread throughout this
     * file. Any code in this file that needs the JDK Thread must use its full name.
     */
    @POST("schools/{id}/threads")
    Observable<Thread> createSchoolThread(@Path("id") final long schoolId, @Body final ThreadInfo threadInfo);

    @GET("schools/{id}/threads")
    Observable<List<Thread>> getSchoolThreads(@Path("id") final long schoolId);

    /**
     * This is paged and filtered like getSchoolMembers, except that it filters by groupType and
     * yields plain User objects instead of SchoolUserInfo.
     */
    @GET("schools/{schoolId}/memberCandidates")
    Observable<List<User>> getSchoolMemberCandidates(@Path("schoolId") final long schoolId, @Query("groupType") int groupType,
                                                     @Query("start") int start, @Query("limit") int limit, @Query("q") String query);


    @GET("threads/{id}")
    Observable<ThreadInfo> getThread(@Path("id") final long threadId);

    @DELETE("threads/{id}")
    Observable<Boolean> deleteThread(@Path("id") final long threadId);

    /**
     * The comment id fills the path after before/, so it anchors this page. getNewerComments uses
     * the same id after after/ to page the other way.
     */
    @GET("threads/{id}/before/{commentId}")
    Observable<List<ThreadCommentInfo>> getOlderComments(@Path("id") final long threadId, @Path("commentId") final long commentId);

    @GET("threads/{id}/after/{commentId}")
    Observable<List<ThreadCommentInfo>> getNewerComments(@Path("id") final long threadId, @Path("commentId") final long commentId);

    @POST("threads/{id}")
    Observable<Boolean> updateThread(@Path("id") final long threadId, @Body final Thread thread);

    /**
     * The result is only a Boolean, so the new comment's id does not come back from this call.
     */
    @POST("threads/{id}/comments")
    Observable<Boolean> postComment(@Path("id") final long threadId, @Body final ThreadComment comment);

    /**
     * No body is sent. deleteCommentReaction addresses a reaction by thread id, comment id and a
     * separate reaction id.
     */
    @POST("threads/{id}/comments/{commentId}/reactions")
    Observable<ThreadCommentReaction> postCommentReaction(@Path("id") final long threadId, @Path("commentId") final long commentId);

    @DELETE("threads/{id}/comments/{commentId}")
    Observable<Boolean> deleteComment(@Path("id") final long threadId, @Path("commentId") final long commentId);

    @DELETE("threads/{id}/comments/{commentId}/reactions/{commentReactionId}")
    Observable<Boolean> deleteCommentReaction(@Path("id") final long threadId, @Path("commentId") final long commentId, @Path("commentReactionId") final long commentReactionId);

    @Multipart
    @POST("threads/{id}/comments/image")
    Observable<Boolean> postImage(@Path("id") final long id, @Part MultipartBody.Part file);

    /**
     * The body is returned raw, with no conversion. The caller runs the Call, can read the
     * ResponseBody only once, and must close it to free the connection. A Call itself can run only
     * once; clone() gives a fresh one.
     */
    @GET("threads/{id}/comments/{commentId}/image")
    Call<ResponseBody> getImage(@Path("id") final long id, @Path("commentId") final long commentId);

    @POST("firebase/tokens")
    Observable<Boolean> updateFirebaseToken(@Body final FirebaseTokenInfo tokenInfo);

    /**
     * These lookups use POST so that a whole Node can travel as the request body instead of as URL
     * parameters.
     */
    @POST("nodes/speaking")
    Observable<List<Node>> getSpeakingNodes(@Body final Node node);

    @POST("nodes/dictation")
    Observable<List<Node>> getDictationNodes(@Body final Node node);

    /**
     * getStudyStat and getStudyStatForPeriod take the same GetStudyStatQuery but return different
     * result types.
     */
    @POST("study/stat")
    Observable<StudyStat> getStudyStat(@Body final GetStudyStatQuery getStatQuery);

    @POST("study/statForPeriod")
    Observable<StudyStatForPeriod> getStudyStatForPeriod(@Body final GetStudyStatQuery getStatQuery);

    @POST("study/getQuestionGenerationInfo")
    Observable<QuestionGenerationInfo> getQuestionGenerationInfo(@Body final GetQuestionGenerationInfoQuery query);

    /**
     * GET and POST on the same memory path each move the whole AllMemoryStates object in a single
     * request.
     */
    @GET("memory")
    Observable<AllMemoryStates> getMemoryStates();

    @POST("memory")
    Observable<Void> updateMemoryStates(@Body AllMemoryStates allMemoryStates);

    /**
     * The two ids are sent as form fields in decimal text, not as path segments.
     */
    @FormUrlEncoded
    @POST("study/getAltanatives")
    Observable<List<Node>> getAltanatives(@Field("nodeId") long nodeId, @Field("targetNodeId") long targetNodeId);

    @POST("node/getImportantWordsInSentence")
    Observable<List<SentenceNode>> getImportantWordsInSentence(@Body final Node sentence);

    /**
     * This is the batch form of getImportantWordsInSentence. It takes a NodeList and returns
     * BookSentence items instead of SentenceNode.
     */
    @POST("node/getImportantWordsInSentences")
    Observable<List<BookSentence>> getImportantWordsInSentences(@Body final NodeList sentences);

    @POST("node/splitIntoSentences")
    Observable<List<BookSentence>> splitIntoSentences(@Body final Node sentence);

    /**
     * book/{id}/info yields only a Book. book/{id} yields BookWithContents, and book/{id}/contents
     * yields just the content list as a Call.
     */
    @GET("book/{id}/info")
    Observable<Book> getBookInfo(@Path("id") final long id);

    @GET("book/{id}")
    Observable<BookWithContents> getBook(@Path("id") final long id);

    @GET("bookCollections/{id}")
    Observable<BookCollection> getBookCollection(@Path("id") final long id);

    /**
     * Both overloads return a single BookCollection, not a list. With no argument the path is
     * bookCollections; with a user id it is user/{id}/bookCollections.
     */
    @GET("bookCollections")
    Observable<BookCollection> getBookCollections();

    @GET("user/{id}/bookCollections")
    Observable<BookCollection> getBookCollections(@Path("id") final long userId);

    /**
     * The collection editing calls return Call instead of Observable. A Call does not fail on a
     * 4xx or 5xx status; such replies arrive as a normal Response, so callers must check
     * isSuccessful().
     */
    @POST("bookCollections")
    Call<BookCollection> updateBookCollection(@Body final BookCollection bookCollection);

    /**
     * With Void as the type the body is discarded, so only the status code shows whether the
     * delete worked.
     */
    @DELETE("bookCollections/{id}")
    Call<Void> deleteeBookCollection(@Path("id") final long id);

    /**
     * Children are addressed under children/{childId} and books under books/{bookId}. Both updates
     * return a BookCollectionEntry, but the child update sends a BookCollection body.
     */
    @POST("bookCollections/{id}/children/{childId}")
    Call<BookCollectionEntry> updateBookCollectionChild(@Path("id") final long id,
                                                        @Path("childId") final long childId,
                                                        @Body final BookCollection bookCollection);

    @DELETE("bookCollections/{id}/children/{childId}")
    Call<Void> deleteBookCollectionChild(@Path("id") final long id,
                                         @Path("childId") final long childId);

    @POST("bookCollections/{id}/books/{bookId}")
    Call<BookCollectionEntry> updateBookCollectionEntry(@Path("id") final long id,
                                                        @Path("bookId") final long bookId,
                                                        @Body final BookCollectionEntry entry);

    @DELETE("bookCollections/{id}/books/{bookId}")
    Call<Void> deleteBookCollectionEntry(@Path("id") final long id,
                                         @Path("bookId") final long bookId);


    @GET("book/{id}/contents")
    Call<List<BookContent>> getBookContents(@Path("id") final long id);

    /**
     * This is the same endpoint as getBook, but the Response wrapper keeps the status code and
     * headers. With Retrofit's RxJava 2 adapter, an error status then arrives as an item instead
     * of an error signal.
     */
    @GET("book/{id}")
    Observable<Response<BookWithContents>> getBookResponse(@Path("id") final long id);

    @GET("book")
    Call<List<Book>> getBooks();

    /**
     * No id is in the path, so anything that identifies the book has to travel inside the
     * BookWithContents body.
     */
    @POST("book")
    Call<BookWithContents> updateBook(@Body final BookWithContents bookWithContents);

    @DELETE("book/{id}")
    Call<Void> deleteBook(@Path("id") final long id);

    /**
     * Email and password are sent as URL-encoded form fields in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("auth")
    Observable<UserInfo> auth(@Field("email") final String email, @Field("password") final String password);

    /**
     * Call<Void> discards the body, so success shows only in the Response status.
     */
    @POST("logout")
    Call<Void> logout();

    @GET("user")
    Observable<UserInfo> getUser();

    @GET("user/my/verify")
    Observable<String> requestVerifyEmailAddress();

    /**
     * The no-argument overloads use user/my, meaning the signed-in user; the overloads with a user
     * id use user/{id}. For example, getNewEvents(7) goes to user/my/events/after/7, while
     * getNewEvents(3, 7) goes to user/3/events/after/7.
     */
    @GET("user/my/events")
    Observable<List<Event>> getEvents();

    @GET("user/{id}/events")
    Observable<List<Event>> getEvents(@Path("id") final long userId);

    /**
     * The event id after after/ or before/ anchors paging in that direction.
     */
    @GET("user/{userId}/events/after/{id}")
    Observable<List<Event>> getNewEvents(@Path("userId") final long userId, @Path("id") final long id);

    @GET("user/my/events/after/{id}")
    Observable<List<Event>> getNewEvents(@Path("id") final long id);

    @GET("user/{userId}/events/before/{id}")
    Observable<List<Event>> getOldEvents(@Path("userId") final long userId, @Path("id") final long id);

    @GET("user/my/events/before/{id}")
    Observable<List<Event>> getOldEvents(@Path("id") final long id);

    /**
     * A numeric argument resolves to this overload, since an int literal widens to long. A String
     * argument resolves to the user/byId/{id} overload.
     */
    @GET("user/{id}")
    Observable<UserInfo> getUser(@Path("id") final long userId);

    @GET("user/byId/{id}")
    Observable<UserInfo> getUser(@Path("id") final String userId);

    @GET("classes/{id}")
    Observable<ClassInfo> getClassInfo(@Path("id") final long classId);

    @POST("classes/{id}")
    Observable<ClassInfo> updateClass(@Path("id") final long classId, @Body final ClassInfo classInfo);

    @DELETE("classes/{id}")
    Observable<Boolean> deleteClass(@Path("id") final long classId);

    /**
     * Both passwords are sent as form fields in the POST body.
     */
    @FormUrlEncoded
    @POST("user/password")
    Observable<User> updatePassword(@Field("oldPw") final String oldPw, @Field("newPw") final String newPw);

    /**
     * Creation and update are separate paths, user/create and user, and both send the whole User
     * object.
     */
    @POST("user/create")
    Observable<User> createUser(@Body final User user);

    @POST("user")
    Observable<User> updateUser(@Body final User user);

    @Multipart
    @POST("user/icon")
    Observable<User> updateIcon(@Part MultipartBody.Part file);

    /**
     * Retrofit percent-encodes q into the query string and omits it when null.
     */
    @GET("search")
    Observable<SearchResults> search(@Query("q") final String q);

    @GET("search/books")
    Observable<List<Book>> searchBooks(@Query("q") final String q);

    @GET("book/recommend")
    Observable<List<MultiModel>> getRecommend();

    @GET("user/my/follows")
    Observable<Follows> getFollows();

    @GET("user/{id}/follows")
    Observable<Follows> getFollows(@Path("id") final long id);

    /**
     * The map is sent as the request body through the configured converter. removeFollow undoes a
     * follow by putting the id in the path instead.
     */
    @POST("user/my/follows")
    Observable<Void> addFollow(@Body Map<String, Long> body);

    @DELETE("user/my/follows/{id}")
    Observable<Void> removeFollow(@Path("id") final long id);

    @GET("user/{id}/ranking")
    Observable<List<RankingInfo>> getRankingInfo(@Path("id") final long userId);

    @GET("search/users")
    Observable<List<User>> searchUsers(@Query("q") final String q);

    /**
     * The one-argument form fetches an edge by its own id. The two-argument form fetches it by the
     * left and right ids as two path segments.
     */
    @GET("edge/{id}")
    Call<Edge> getEdge(@Path("id") final long id);

    @GET("edge/{left}/{right}")
    Call<Edge> getEdge(@Path("left") final long left, @Path("right") final long right);

    @GET("books/{id}/related")
    Observable<List<Book>> getRelatedBooks(@Path("id") final long id);

    @GET("books/for/node/{id}")
    Observable<List<Book>> getBooksForNode(@Path("id") final long id);

    /**
     * Java parameters from and num fill the start and limit placeholders; for example,
     * getNewBooks(0, 20) requests books/recent/0/20. Here paging lives in the path, unlike the
     * query-based start and limit elsewhere.
     */
    @GET("books/recent/{start}/{limit}")
    Observable<List<Book>> getNewBooks(@Path("start") final int from, @Path("limit") final int num);

    @GET("books/followingRecent/{start}/{limit}")
    Observable<List<Book>> getFollowingNewBooks(@Path("start") final int from, @Path("limit") final int num);

    @GET("books/selections")
    Observable<List<RalvomexSelectionInfo>> getRalvomexSelections();

    @POST("node/getAllNodes")
    @FormUrlEncoded
    Observable<List<List<Node>>> getAllNodes(@Field("text") String text,
                                             @Field("originalLangId") int originalLangId,
                                             @Field("targetLangId") int targetLangId);


    /**
     * Parameters are declared as text then langId, but the path puts langId first.
     * getNextNode("hello world", 1) requests node/text/1/hello%20world, because the text is
     * percent-encoded into a single segment.
     */
    @GET("node/text/{langId}/{text}")
    Call<Node> getNextNode(@Path("text") final String text, @Path("langId") final int langId);

    /**
     * The sound data comes back as a raw ResponseBody, which can be read once and must be closed.
     * The file name fills its own path segment.
     */
    @GET("soundFile/{id}/{file}")
    Observable<ResponseBody> getSoundFile(@Path("id") final long id, @Path("file") final String file);

    /**
     * The file travels as a multipart part, while langId goes into the URL query string, not into
     * the multipart body.
     */
    @Multipart
    @POST("soundFile")
    Observable<SoundAndNode> uploadSoundFile(@Part MultipartBody.Part file, @Query("langId") final int langId);

    /**
     * Two unnamed parts are sent in order, and each MultipartBody.Part must supply its own name.
     */
    @Multipart
    @POST("nodes/image")
    Call<Node> uploadImage(@Part MultipartBody.Part _image, @Part MultipartBody.Part _image_info);

    @Multipart
    @POST("book/xlsx/parse")
    Observable<List<List<String>>> parseXlsx(@Part MultipartBody.Part _file);

    @Multipart
    @POST("books/{id}/icon")
    Call<String> uploadBookIcon(@Path("id") final long id, @Part MultipartBody.Part _file);

    /**
     * A tag is removed by name in the path but added by name in a form field. Adding returns the
     * book's BookTag list.
     */
    @DELETE("books/{id}/tags/{name}")
    Observable<Void> removeBookTag(@Path("id") final long id, @Path("name") final String name);

    @FormUrlEncoded
    @POST("books/{id}/tags")
    Observable<List<BookTag>> addBookTag(@Path("id") final long id, @Field("name") final String name);

    @GET("tags/search")
    Call<List<MxTag>> searchTag(@Query("name") final String name);

    @POST("user/device/information")
    Observable<Boolean> updateDeviceInformation(@Body final DeviceInformation deviceInfo);

    @GET("langs")
    Observable<List<Language>> getAvailableLanguages();

    @GET("items")
    Observable<List<Item>> getItems();

    /**
     * The purchase details travel in the body, and the server's answer is read as an Integer.
     */
    @POST("items/android/purchasedItem")
    Observable<Integer> purchaseItem(@Body ItemPurchaseInfo itemInfo);

    @GET("user/my/marketplace/publisherItems")
    Observable<List<MarketplaceItemWithContents>> getMyPublisherItems();

    @GET("user/my/marketplace/publishers")
    Observable<List<Publisher>> getMyPublishers();

    @GET("classes/{classId}/miniTests/{heldTestId}/info")
    Observable<MiniTestInfo> getHeldTestInfo(@Path("classId") final long classId, @Path("heldTestId") final long heldTestId);

    /**
     * This is a GET whose path ends in start, and it returns questions together with result info.
     * uploadTestResult is a PUT that sends and receives the same MiniTestResultInfo type.
     */
    @GET("classes/{classId}/miniTests/{heldTestId}/start")
    Observable<MiniTestQuestionAndResultInfo> startAndGetTest(@Path("classId") final long classId, @Path("heldTestId") final long heldTestId);

    @PUT("classes/{classId}/miniTests/{heldTestId}/result")
    Observable<MiniTestResultInfo> uploadTestResult(@Path("classId") final long classId, @Path("heldTestId") final long heldTestId, @Body final MiniTestResultInfo resultInfo);

    @GET("user/my/plans/created")
    Observable<List<StudyPlanInfo>> getMyCreatedStudyPlans(@Query("status") int status);

    /**
     * Creation sends a StudyPlanInfo, a general update sends a StudyPlan, and the day-list update
     * sends an EditStudyPlan, each to a different path under plans.
     */
    @POST("plans")
    Observable<StudyPlanInfo> createStudyPlan(@Body final StudyPlanInfo planInfo);

    @GET("plans/{id}")
    Observable<StudyPlanInfo> getStudyPlan(@Path("id") final long id);

    @POST("plans/{id}")
    Observable<Boolean> updateStudyPlan(@Path("id") final long id, @Body final StudyPlan studyPlan);

    @DELETE("plans/{id}")
    Observable<Boolean> deleteStudyPlan(@Path("id") final long id);

    @POST("plans/{id}/days")
    Observable<Boolean> updateStudyPlanDays(@Path("id") final long id, @Body EditStudyPlan editStudyPlan);

    /**
     * dayNumber is an int placed in the path; getStudyPlanLogList fetches the logs for every day
     * at plans/{id}/log.
     */
    @GET("plans/{id}/log/{dayNumber}")
    Observable<StudyPlanDayWithLogInfo> getStudyPlanLog(@Path("id") final long id, @Path("dayNumber") final int dayNumber);

    @GET("plans/{id}/log")
    Observable<List<StudyPlanDayWithLogInfo>> getStudyPlanLogList(@Path("id") final long id);

    /**
     * No plan id is in the path, so the StudyPlanDayLogSet body alone identifies what it updates.
     */
    @POST("plans/logs")
    Observable<Boolean> updateStudyPlanLog(@Body StudyPlanDayLogSet log);

    @GET("plans/{id}/days")
    Observable<List<StudyPlanDayInfo>> getStudyPlanDayList(@Path("id") final long id);

    @GET("user/my/plans")
    Observable<List<StudyPlanInfo>> getMyStudyPlans(@Query("status") final int status);

    @GET("user/my/plans/book/{id}")
    Observable<List<StudyPlanInfo>> getMyStudyPlansForBook(@Path("id") final long bookId);

    @GET("user/my/pointHists")
    Observable<PointAndHists> getPointAndHists();

    @GET("clientVersions")
    Observable<Map<String, String>> getClientVersions();

    /**
     * These calls read one member's plan task data through the class path, taking a class id, a
     * user id and a task id, plus a day number for the day log.
     */
    @GET("classes/{id}/members/{userId}/planTask/{taskId}/summary")
    Observable<StudyPlanProgressSummary> getTaskStudyPlanSummary(@Path("id") final long id, @Path("userId") final long userId, @Path("taskId") final long taskId);

    @GET("classes/{id}/members/{userId}/planTask/{taskId}")
    Observable<StudyPlanInfo> getTaskStudyPlanInfo(@Path("id") final long id, @Path("userId") final long userId, @Path("taskId") final long taskId);

    @GET("plans/{planId}/task")
    Observable<ClassTaskInfo> getTaskFromPlan(@Path("planId") final long planId);

    @GET("classes/{id}/members/{userId}/planTask/{taskId}/log/{dayNumber}")
    Observable<StudyPlanDayWithLogInfo> getTaskStudyPlanDayLogInfo(@Path("id") final long id, @Path("userId") final long userId, @Path("taskId") final long taskId, @Path("dayNumber") final int dayNumber);

    @POST("plans/{id}/progress")
    Observable<Boolean> updateStudyProgress(@Path("id") final long id, @Body StudyPlanProgress progress);

    @GET("classes/{classId}/tasks/{taskId}")
    Observable<ClassTaskInfo> getTask(@Path("classId") final long classId, @Path("taskId") final long taskId);

    @POST("classes/{classId}/tasks/{taskId}")
    Observable<Boolean> updateTask(@Path("classId") final long classId, @Path("taskId") final long taskId, @Body ClassTask task);

    @DELETE("classes/{classId}/tasks/{taskId}")
    Observable<Boolean> deleteClassTask(@Path("classId") final long classId, @Path("taskId") final long taskId);

    /**
     * The whole ClassInfo is posted to tasks/all instead of a list of task ids.
     */
    @POST("classes/{classId}/tasks/all")
    Observable<Boolean> reorderTasks(@Path("classId") final long classId, @Body ClassInfo info);

    @GET("classes/{classId}/tasks")
    Observable<List<ClassTaskInfo>> getClassTasks(@Path("classId") final long classId, @Query("status") final int status);

    @GET("classes/{classId}/books")
    Observable<List<Book>> getClassBooks(@Path("classId") final long classId);

    /**
     * The overload is chosen by the body's static type. A ClassTask posts to
     * classes/{classId}/tasks, while a ClassTaskInfo posts to classes/{classId}/planTasks. Both
     * return a ClassTask.
     */
    @POST("classes/{classId}/tasks")
    Observable<ClassTask> createTask(@Path("classId") final long classId, @Body ClassTask task);

    @POST("classes/{classId}/planTasks")
    Observable<ClassTask> createTask(@Path("classId") final long classId, @Body ClassTaskInfo taskInfo);

    @GET("classes/{id}/members/{userId}/stat")
    Observable<List<MemoryStat>> getMemoryStats(@Path("id") final long classId, @Path("userId") final long userId);

    @GET("classes/{id}/members/{userId}/stat/{taskId}")
    Observable<MemoryStat> getMemoryStatForTask(@Path("id") final long classId, @Path("userId") final long userId, @Path("taskId") final long taskId);

    /**
     * The path segment is memory_v2, and the result is BookMemoryStates, not the MemoryStat of
     * getMemoryStatForTask.
     */
    @GET("classes/{id}/members/{userId}/memory_v2/{taskId}")
    Observable<BookMemoryStates> getMemoryStatesForTask( @Path("id") final long classId, @Path("userId") final long userId, @Path("taskId") final long taskId);

    @POST("threads/{id}/comments/memory")
    Observable<Boolean> postMemoryStat(@Path("id") final long threadId, @Body final MemoryStat memoryStat);

    @GET("threads/{id}/comments/{commentId}/memory")
    Observable<MemoryStatInfo> getMemoryStat(@Path("id") final long threadId, @Path("commentId") final long commentId);

    /**
     * The class and task histories return StudyStateInfo. The per-member histories return
     * StudyState. All four are paged with start and limit query values.
     */
    @GET("classes/{id}/hists")
    Observable<List<StudyStateInfo>> getStudyHistoryForClass(@Path("id") final long classId, @Query("start") int start, @Query("limit") int limit);

    @GET("classes/{id}/tasks/{taskId}/hists")
    Observable<List<StudyStateInfo>> getStudyHistoryForTask(@Path("id") final long classId, @Path("taskId") final long taskId, @Query("start") int start, @Query("limit") int limit);

    @GET("classes/{id}/members/{userId}/hists")
    Observable<List<StudyState>> getStudyHistory(@Path("id") final long classId, @Path("userId") final long userId, @Query("start") int start, @Query("limit") int limit);

    @GET("classes/{id}/members/{userId}/hists/{taskId}")
    Observable<List<StudyState>> getStudyHistoryForBook(@Path("id") final long classId, @Path("userId") final long userId, @Path("taskId") final long taskId, @Query("start") int start, @Query("limit") int limit);

    /**
     * Downloading uses POST so that the StudyStateSearchParam can travel as a body. Uploading
     * returns an Integer.
     */
    @POST("studyResults")
    Observable<List<StudyState>> downloadStudyResults(@Body final StudyStateSearchParam searchParam);

    @POST("studyResults/upload")
    Observable<Integer> uploadStudyResults(@Body final StudyStates studyStates);

    @POST("files/search")
    Observable<List<NodeAndFile>> searchFiles(@Body final SearchFileQuery query);

    /**
     * hasUser is an int query value sent on every call, while a null q is omitted.
     */
    @GET("classes/{classId}/members")
    Observable<List<ClassUserInfo>> getClassMembers(@Path("classId") final long classId, @Query("userType") int userType, @Query("start") int start, @Query("limit") int limit, @Query("q") String query, @Query("hasUser") int hasUser);

    @GET("classes/{classId}/memberCandidates")
    Observable<List<SchoolUserInfo>> getClassMemberCandidates(@Path("classId") final long classId, @Query("start") int start, @Query("limit") int limit, @Query("q") String query);

    @POST("classes/{classId}/config")
    Observable<Boolean> updateClassConfig(@Path("classId") final long classId, @Body ClassConfig config);

    @POST("classes/{classId}/members")
    Observable<Boolean> joinClass(@Path("classId") final long classId);

    /**
     * Accepting and rejecting an invitation are separate POST paths with no body, and the
     * invitation id sits in the path.
     */
    @POST("schools/{schoolId}/invitations/{invitationId}/reject")
    Observable<Boolean> rejectSchoolInvitation(@Path("schoolId") final long schoolId, @Path("invitationId") final long invitationId);

    @POST("schools/{schoolId}/invitations/{invitationId}/accept")
    Observable<Boolean> acceptSchoolInvitation(@Path("schoolId") final long schoolId, @Path("invitationId") final long invitationId);

    @DELETE("classes/{classId}/members/{userId}")
    Observable<Boolean> leaveClass(@Path("classId") final long classId, @Path("userId") final long userId);

    @DELETE("classes/{classId}/orgMembers/{memberId}")
    Observable<Boolean> leaveOrgClass(@Path("classId") final long classId, @Path("memberId") final long memberId);

    @GET("user/my/classes")
    Observable<List<ClassInfo>> getMyClasses();

    @GET("user/my/schools/invitations")
    Observable<List<SchoolInvitationInfo>> getMySchoolInvitations(@Query("status") final int status);

    /**
     * This is paged with start and limit, and returns ThreadAndUser pairs instead of the bare
     * Thread lists of getClassThreads.
     */
    @GET("classes/{classId}/adminThreads")
    Observable<List<ThreadAndUser>> getAdminThreads(@Path("classId") final long classId, @Query("start") int start, @Query("limit") int limit);

    @POST("classes/{id}/threads")
    Observable<Thread> createClassThread(@Path("id") final long classId, @Body final ThreadInfo threadInfo);

    @GET("classes/{classId}/members/{userId}/thread")
    Observable<Thread> getClassUserThread(@Path("classId") final long classId, @Path("userId") final long userId);

    @GET("classes/{id}/threads")
    Observable<List<Thread>> getClassThreads(@Path("id") final long classId);

    @GET("user/my/threads")
    Observable<List<ThreadInfo>> getWatchingThreads();

    @GET("notices")
    Observable<List<Notice>> getNotices();

    /**
     * A notice is read by user id in the path but written with no id in the path; the UserNotice
     * body has to identify the user.
     */
    @GET("notices/user/{userId}")
    Observable<UserNotice> getUserNotice(@Path("userId") final long userId);

    @POST("notices/user")
    Observable<Boolean> updateUserNotice(@Body UserNotice userNotice);

    /**
     * Watching is toggled by POST and DELETE on the same user/my/threads/{id} path.
     */
    @POST("user/my/threads/{id}")
    Observable<Boolean> startWatchingThread(@Path("id") final long threadId);

    @DELETE("user/my/threads/{id}")
    Observable<Boolean> stopWatchingThread(@Path("id") final long threadId);

    @POST("appReviewRequestHistory")
    Observable<Long> updateRequestHistory(@Body AppReviewRequestHistory history);

    /**
     * This is a GET that returns a single Boolean. updateRequestHistory posts an
     * AppReviewRequestHistory and gets a Long back.
     */
    @GET("appReviewRequestHistory/shouldSuppressRequest")
    Observable<Boolean> shouldSuppressReviewRequest();

    /**
     * The scholarship id is sent both in the path and, presumably as a field, in the
     * ScholarshipInfo body.
     */
    @POST("scholarships/{id}")
    Observable<Boolean> updateScholarship(@Path("id") final long scholarshipId, @Body ScholarshipInfo scholarship);

    @GET("scholarships")
    Observable<List<ScholarshipInfo>> searchScholarships();

    @GET("scholarships/{id}")
    Observable<ScholarshipInfo> getScholarship(@Path("id") final long id);

    @DELETE("scholarships/{id}")
    Observable<Boolean> deleteScholarship(@Path("id") final long id);

    @GET("scholarships/{id}/targets/{tid}")
    Observable<List<ScholarshipGrantHistInfo>> getScholarshipHist(@Path("id") final long scholarshipId, @Path("tid") final long targetId);

    /**
     * Cancel, suspend and activate are POSTs with no body to separate sub-paths, so Retrofit sends
     * an empty request body for each.
     */
    @POST("scholarships/{id}/cancel")
    Observable<Boolean> cancelScholarship(@Path("id") long id);

    @POST("scholarships/{id}/suspend")
    Observable<Boolean> suspendScholarship(@Path("id") long id);

    @POST("scholarships/{id}/activate")
    Observable<Boolean> activateScholarship(@Path("id") long id);


    @GET("user/my/scholarships")
    Observable<List<ScholarshipInfo>> getMyScholarships();

    @POST("scholarships")
    Observable<ScholarshipInfo> createScholarship(@Body final ScholarshipInfo scholarshipInfo);

    /**
     * The POST and GET on book/{id}/scholarships differ by verb. The POST sends a study result and
     * returns granted scholarships; the GET lists the scholarships attached to the book.
     */
    @POST("book/{id}/scholarships")
    Observable<List<GrantedScholarship>> checkGrantedScholarships(@Path("id") final long bookId, @Body final StudyResultForScholarship studyResultForScholarship);

    @GET("book/{id}/scholarships")
    Observable<List<ScholarshipInfo>> getScholarshipsForBook(@Path("id") final long bookId);

    /**
     * Despite its name, this is a POST whose list of tag names is sent as the body through the
     * configured converter.
     */
    @POST("tags")
    Observable<TagInfo> getTag(@Body final List<String> tags);

    /**
     * Both image getters return a raw ResponseBody through a Call, so the caller runs the call and
     * must close the body after reading it once.
     */
    @GET("books/{id}/nodes/{nodeId}/image")
    Call<ResponseBody> getNodeImage(@Path("id") final long bookId, @Path("nodeId") final long nodeId);

    @GET("books/{bookId}/questions/{questionId}/image")
    Call<ResponseBody> getQuestionImage(@Path("bookId") final long bookId, @Path("questionId") final long questionId);

    /**
     * Retrofit can read the reply as a String only if the configured converter handles String
     * bodies.
     */
    @Multipart
    @POST("questionImages")
    Call<String> uploadQuestionImage(@Part MultipartBody.Part file);

    /**
     * The request body describes the text to read aloud, and the result pairs a sound with a node,
     * like uploadSoundFile.
     */
    @POST("soundFile/readText")
    Observable<SoundAndNode> createReadTextSoundFile(@Body CreateReadTextSoundRequest request);

    @GET("soundFile/voices")
    Observable<List<VoiceInfo>> getReadTextVoices();

    @GET("user/my/limitedPoints/hist")
    Observable<List<LimitedPointHistory>> getLimitedPointHists();

    @GET("orgs/{orgId}/reactions/status")
    Observable<UserReactionStatus> getOrgUserReactionStatus(@Path("orgId") final long orgId);

    @PUT("orgs/{orgId}/reactoins/status")
    Observable<Boolean> updateOrgUserReactionStatus(@Path("orgId") final long orgId);

    /**
     * includeUserDeleted is sent as true or false in the query string, next to start and limit.
     */
    @GET("orgs/{orgId}/reactions")
    Observable<List<ReactionInfo>> getReactions(@Path("orgId") final long orgId, @Query("start") int start, @Query("limit") int limit, @Query("includeUserDeleted") boolean includeUserDeleted);

    /**
     * A reaction is hidden and unhidden with PUT and DELETE on the same
     * reactions/{reactionId}/hidden path.
     */
    @PUT("orgs/reactions/{reactionId}/hidden")
    Observable<Boolean> hideReaction(@Path("reactionId") final long reactionId);

    @DELETE("orgs/reactions/{reactionId}/hidden")
    Observable<Boolean> unhideReaction(@Path("reactionId") final long reactionId);

    /**
     * Completed tests are paged with start and limit, while active tests come back in one list
     * with no paging.
     */
    @GET("orgs/{orgId}/miniTests/completed")
    Observable<List<MiniTestHeldTestInfo>> getOrgCompletedMiniTests(@Path("orgId") final long orgId, @Query("start") int start, @Query("limit") int limit);

    @GET("orgs/{orgId}/miniTests")
    Observable<List<MiniTestHeldTestInfo>> getOrgActiveMiniTests(@Path("orgId") final long organizationId);

    @GET("convertItems")
    Observable<List<ConvertItem>> getConvertItems();

    /**
     * The item id and the uuid string both go into the path, no body is sent, and the response
     * body is discarded.
     */
    @POST("convertItems/{itemId}/convert/{uuid}")
    Observable<Void> convert(@Path("itemId") final long itemId, @Path("uuid") final String uuid);

    @GET("convertItems/info")
    Observable<List<ConvertItemHistory>> getConvertHistory();

    /**
     * This returns the AllPoints summary in one GET. getPointAndHists and getLimitedPointHists
     * return the history views.
     */
    @GET("user/my/allPoints")
    Observable<AllPoints> getAllPoints();
}
