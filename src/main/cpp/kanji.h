// Kanji strokes and the handwriting evaluator behind the kanji package's native functions.
#pragma once

#include <atomic>
#include <string>
#include <vector>

namespace kanji {

struct Point {
    float x;
    float y;
};

using Polyline = std::vector<Point>;

// IdealShape's fixed width and height: ideal strokes, user strokes and results share this square.
constexpr float kShapeSize = 109.f;
// Distance between two points of a sampled stroke, in shape units.
constexpr float kSampleSpacing = 2.f;
// A user stroke shorter than this (in shape units) is a tap, not a stroke.
constexpr float kTooShortLength = 3.f;

float length(const Polyline& line);
// Points every `spacing` along the line, its first and last point included.
Polyline sampleBySpacing(const Polyline& line, float spacing);
// `count` points evenly spread along the line, its first and last point included.
Polyline sampleByCount(const Polyline& line, int count);
// The point `distance` along the line from its start.
Point pointAt(const Polyline& line, float distance);

// One drawing command of an ideal stroke, in absolute coordinates.
struct PathCommand {
    enum Kind { MoveTo, LineTo, QuadTo, CubicTo, Close } kind;
    float v[6];
};

// An ideal stroke sampled for evaluation. Shared by its ideal stroke and every SampledIdealStroke
// handed out for it, and freed when the last of them lets it go.
struct SampledIdealStroke {
    std::atomic<int> refs{1};
    Polyline points;

    SampledIdealStroke* retain();
    void release();
};

struct IdealStroke {
    std::vector<PathCommand> commands;
    Polyline outline;  // the commands flattened into a line
    SampledIdealStroke* sampled = nullptr;

    ~IdealStroke();
};

// Reads SVG path data (the d attribute of a stroke file's path). Throws std::invalid_argument.
IdealStroke* readIdealStroke(const std::string& pathData);

// A stroke the user writes in a box of the view: the box's origin and its size map onto the shape's
// square.
struct UserStroke {
    int index;
    float left, top, width, height;
    std::vector<float> originalX, originalY;  // as the view reported them
    Polyline points;                          // in shape units
    Polyline sampled;

    UserStroke(int index, float left, float top, float width, float height);
    void addPoints(const float* xs, const float* ys, int count);
    bool isTooShort() const;
};

struct StrokeResult {
    std::vector<int> xs, ys;  // the user stroke's sampled points, multiplied by kNormalizer
    float score;              // distance to what it matched, lower is closer
    int matchedIndex;         // the ideal stroke it matched (the first of two when joined), or -1
    bool joined;              // written as one stroke where the ideal has two in a row
};

struct Evaluation {
    float score;  // the letter's score: lower is closer, 200 or less is correct
    std::vector<StrokeResult> strokes;  // one per user stroke, in input order
};

// UserStrokeResult's NORMALIZER.
constexpr float kNormalizer = 10.f;

Evaluation* evaluate(const std::vector<const SampledIdealStroke*>& ideal,
                     const std::vector<const UserStroke*>& user);

}  // namespace kanji
