// native-lib: the JNI functions that the com.ralvomex.kanji classes declare.
#include <jni.h>

#include <algorithm>
#include <cstdint>
#include <stdexcept>
#include <string>
#include <vector>

#include "kanji.h"

using kanji::Evaluation;
using kanji::IdealStroke;
using kanji::PathCommand;
using kanji::Point;
using kanji::Polyline;
using kanji::SampledIdealStroke;
using kanji::UserStroke;

namespace {

template <typename T>
T* from(jlong ptr) {
    return reinterpret_cast<T*>(static_cast<intptr_t>(ptr));
}

template <typename T>
jlong to(T* object) {
    return static_cast<jlong>(reinterpret_cast<intptr_t>(object));
}

// Draws into an android.graphics.Path through its own methods.
class PathWriter {
public:
    PathWriter(JNIEnv* env, jobject path) : env_(env), path_(path) {
        jclass cls = env->GetObjectClass(path);
        moveTo_ = env->GetMethodID(cls, "moveTo", "(FF)V");
        lineTo_ = env->GetMethodID(cls, "lineTo", "(FF)V");
        quadTo_ = env->GetMethodID(cls, "quadTo", "(FFFF)V");
        cubicTo_ = env->GetMethodID(cls, "cubicTo", "(FFFFFF)V");
        close_ = env->GetMethodID(cls, "close", "()V");
        env->DeleteLocalRef(cls);
    }

    void moveTo(Point p) { env_->CallVoidMethod(path_, moveTo_, p.x, p.y); }
    void lineTo(Point p) { env_->CallVoidMethod(path_, lineTo_, p.x, p.y); }

    void command(const PathCommand& c) {
        switch (c.kind) {
        case PathCommand::MoveTo: env_->CallVoidMethod(path_, moveTo_, c.v[0], c.v[1]); break;
        case PathCommand::LineTo: env_->CallVoidMethod(path_, lineTo_, c.v[0], c.v[1]); break;
        case PathCommand::QuadTo: env_->CallVoidMethod(path_, quadTo_, c.v[0], c.v[1], c.v[2], c.v[3]); break;
        case PathCommand::CubicTo:
            env_->CallVoidMethod(path_, cubicTo_, c.v[0], c.v[1], c.v[2], c.v[3], c.v[4], c.v[5]);
            break;
        case PathCommand::Close: env_->CallVoidMethod(path_, close_); break;
        }
    }

    void polyline(const Polyline& line) {
        if (line.empty()) return;
        moveTo(line.front());
        for (size_t i = 1; i < line.size(); ++i) lineTo(line[i]);
    }

private:
    JNIEnv* env_;
    jobject path_;
    jmethodID moveTo_, lineTo_, quadTo_, cubicTo_, close_;
};

jfloatArray floatArray(JNIEnv* env, const std::vector<float>& values) {
    jfloatArray array = env->NewFloatArray(static_cast<jsize>(values.size()));
    env->SetFloatArrayRegion(array, 0, static_cast<jsize>(values.size()), values.data());
    return array;
}

jintArray intArray(JNIEnv* env, const std::vector<int>& values) {
    jintArray array = env->NewIntArray(static_cast<jsize>(values.size()));
    std::vector<jint> copy(values.begin(), values.end());
    env->SetIntArrayRegion(array, 0, static_cast<jsize>(copy.size()), copy.data());
    return array;
}

std::vector<jlong> longs(JNIEnv* env, jlongArray array) {
    std::vector<jlong> values(env->GetArrayLength(array));
    env->GetLongArrayRegion(array, 0, static_cast<jsize>(values.size()), values.data());
    return values;
}

// The first point of a stroke, drawn as the stroke's first step so that it also shows which way
// the stroke goes.
constexpr float kFirstPointStep = 1.f;

}  // namespace

extern "C" {

// ---- com.ralvomex.kanji.JniTest ----

JNIEXPORT jstring JNICALL
Java_com_ralvomex_kanji_JniTest_stringFromJNI(JNIEnv* env, jobject) {
    return env->NewStringUTF("Hello from C++");
}

// ---- com.ralvomex.kanji.stroke.IdealStrokeReader ----

JNIEXPORT jlong JNICALL
Java_com_ralvomex_kanji_stroke_IdealStrokeReader_readStroke(JNIEnv* env, jobject, jstring path) {
    const char* chars = env->GetStringUTFChars(path, nullptr);
    std::string data(chars);
    env->ReleaseStringUTFChars(path, chars);
    try {
        return to(kanji::readIdealStroke(data));
    } catch (const std::invalid_argument& e) {
        env->ThrowNew(env->FindClass("java/lang/IllegalArgumentException"), e.what());
        return 0;
    }
}

// ---- com.ralvomex.kanji.stroke.IdealStroke ----

JNIEXPORT void JNICALL
Java_com_ralvomex_kanji_stroke_IdealStroke_deleteNative(JNIEnv*, jobject, jlong ptr) {
    delete from<IdealStroke>(ptr);
}

JNIEXPORT void JNICALL
Java_com_ralvomex_kanji_stroke_IdealStroke_getPathNative(JNIEnv* env, jobject, jlong ptr, jobject path) {
    PathWriter writer(env, path);
    for (const PathCommand& c : from<IdealStroke>(ptr)->commands) writer.command(c);
}

JNIEXPORT void JNICALL
Java_com_ralvomex_kanji_stroke_IdealStroke_getFirstPointPathNative(JNIEnv* env, jobject, jlong ptr, jobject path) {
    const Polyline& outline = from<IdealStroke>(ptr)->outline;
    PathWriter writer(env, path);
    writer.moveTo(outline.front());
    writer.lineTo(kanji::pointAt(outline, kFirstPointStep));
}

JNIEXPORT jlong JNICALL
Java_com_ralvomex_kanji_stroke_IdealStroke_getSampledStrokeNative(JNIEnv*, jobject, jlong ptr) {
    return to(from<IdealStroke>(ptr)->sampled->retain());
}

// ---- com.ralvomex.kanji.stroke.SampledIdealStroke ----

JNIEXPORT void JNICALL
Java_com_ralvomex_kanji_stroke_SampledIdealStroke_deleteNative(JNIEnv*, jobject, jlong ptr) {
    from<SampledIdealStroke>(ptr)->release();
}

JNIEXPORT void JNICALL
Java_com_ralvomex_kanji_stroke_SampledIdealStroke_getPathNative(JNIEnv* env, jobject, jlong ptr, jobject path) {
    PathWriter(env, path).polyline(from<SampledIdealStroke>(ptr)->points);
}

// ---- com.ralvomex.kanji.stroke.SampledUserStroke ----

JNIEXPORT void JNICALL
Java_com_ralvomex_kanji_stroke_SampledUserStroke_deleteNative(JNIEnv*, jobject, jlong ptr) {
    delete from<UserStroke>(ptr);
}

// The box the stroke is written in: its origin (startX, startY) and its size (endX, endY), as the
// views pass them.
JNIEXPORT jlong JNICALL
Java_com_ralvomex_kanji_stroke_SampledUserStroke_createNative(JNIEnv*, jobject, jint type, jfloat startX, jfloat startY,
                                                              jfloat endX, jfloat endY) {
    return to(new UserStroke(type, startX, startY, endX, endY));
}

JNIEXPORT jboolean JNICALL
Java_com_ralvomex_kanji_stroke_SampledUserStroke_isTooShortNative(JNIEnv*, jobject, jlong ptr) {
    return from<UserStroke>(ptr)->isTooShort() ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL
Java_com_ralvomex_kanji_stroke_SampledUserStroke_getPathNative(JNIEnv* env, jobject, jlong ptr, jobject path) {
    PathWriter(env, path).polyline(from<UserStroke>(ptr)->sampled);
}

JNIEXPORT jfloatArray JNICALL
Java_com_ralvomex_kanji_stroke_SampledUserStroke_getOriginalXNative(JNIEnv* env, jobject, jlong ptr) {
    return floatArray(env, from<UserStroke>(ptr)->originalX);
}

JNIEXPORT jfloatArray JNICALL
Java_com_ralvomex_kanji_stroke_SampledUserStroke_getOriginalYNative(JNIEnv* env, jobject, jlong ptr) {
    return floatArray(env, from<UserStroke>(ptr)->originalY);
}

JNIEXPORT void JNICALL
Java_com_ralvomex_kanji_stroke_SampledUserStroke_addPointsNative(JNIEnv* env, jobject, jlong ptr, jfloatArray x,
                                                                 jfloatArray y) {
    jsize count = std::min(env->GetArrayLength(x), env->GetArrayLength(y));
    std::vector<float> xs(count), ys(count);
    env->GetFloatArrayRegion(x, 0, count, xs.data());
    env->GetFloatArrayRegion(y, 0, count, ys.data());
    from<UserStroke>(ptr)->addPoints(xs.data(), ys.data(), count);
}

// ---- com.ralvomex.kanji.evaluate.Evaluator ----

JNIEXPORT jlong JNICALL
Java_com_ralvomex_kanji_evaluate_Evaluator_evaluateNative(JNIEnv* env, jobject, jlongArray idealStrokePtrs,
                                                          jlongArray userStrokePtr) {
    std::vector<const SampledIdealStroke*> ideal;
    for (jlong p : longs(env, idealStrokePtrs)) ideal.push_back(from<SampledIdealStroke>(p));
    std::vector<const UserStroke*> user;
    for (jlong p : longs(env, userStrokePtr)) user.push_back(from<UserStroke>(p));
    return to(kanji::evaluate(ideal, user));
}

JNIEXPORT void JNICALL
Java_com_ralvomex_kanji_evaluate_Evaluator_deleteNative(JNIEnv*, jobject, jlong ptr) {
    delete from<Evaluation>(ptr);
}

// After delete() the Evaluator passes 0: nothing is held, so there are no strokes and no score.
JNIEXPORT jint JNICALL
Java_com_ralvomex_kanji_evaluate_Evaluator_getStrokeCountNative(JNIEnv*, jobject, jlong ptr) {
    return ptr == 0 ? 0 : static_cast<jint>(from<Evaluation>(ptr)->strokes.size());
}

JNIEXPORT jfloat JNICALL
Java_com_ralvomex_kanji_evaluate_Evaluator_getScoreNative(JNIEnv*, jobject, jlong ptr) {
    return ptr == 0 ? 0.f : from<Evaluation>(ptr)->score;
}

JNIEXPORT jintArray JNICALL
Java_com_ralvomex_kanji_evaluate_Evaluator_getStrokeXsNative(JNIEnv* env, jobject, jlong ptr, jint index) {
    return intArray(env, from<Evaluation>(ptr)->strokes[index].xs);
}

JNIEXPORT jintArray JNICALL
Java_com_ralvomex_kanji_evaluate_Evaluator_getStrokeYsNative(JNIEnv* env, jobject, jlong ptr, jint index) {
    return intArray(env, from<Evaluation>(ptr)->strokes[index].ys);
}

JNIEXPORT jfloat JNICALL
Java_com_ralvomex_kanji_evaluate_Evaluator_getStrokeScoreNative(JNIEnv*, jobject, jlong ptr, jint index) {
    return from<Evaluation>(ptr)->strokes[index].score;
}

JNIEXPORT jint JNICALL
Java_com_ralvomex_kanji_evaluate_Evaluator_getStrokeMatchedIndexNative(JNIEnv*, jobject, jlong ptr, jint index) {
    return from<Evaluation>(ptr)->strokes[index].matchedIndex;
}

JNIEXPORT jboolean JNICALL
Java_com_ralvomex_kanji_evaluate_Evaluator_isStrokeJoinedNative(JNIEnv*, jobject, jlong ptr, jint index) {
    return from<Evaluation>(ptr)->strokes[index].joined ? JNI_TRUE : JNI_FALSE;
}

}  // extern "C"
