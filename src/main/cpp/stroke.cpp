// Stroke geometry: reading ideal strokes from SVG path data, sampling, and recording user strokes.
#include "kanji.h"

#include <algorithm>
#include <cctype>
#include <cmath>
#include <cstdlib>
#include <stdexcept>

namespace kanji {

namespace {

float distance(Point a, Point b) {
    return std::hypot(a.x - b.x, a.y - b.y);
}

Point lerp(Point a, Point b, float t) {
    return {a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t};
}

}  // namespace

float length(const Polyline& line) {
    float total = 0.f;
    for (size_t i = 1; i < line.size(); ++i) total += distance(line[i - 1], line[i]);
    return total;
}

Point pointAt(const Polyline& line, float dist) {
    if (line.empty()) return {0.f, 0.f};
    for (size_t i = 1; i < line.size(); ++i) {
        float d = distance(line[i - 1], line[i]);
        if (dist <= d) return d > 0.f ? lerp(line[i - 1], line[i], dist / d) : line[i];
        dist -= d;
    }
    return line.back();
}

Polyline sampleBySpacing(const Polyline& line, float spacing) {
    Polyline out;
    if (line.empty()) return out;
    out.push_back(line.front());
    float carried = 0.f;  // distance walked since the last sampled point
    for (size_t i = 1; i < line.size(); ++i) {
        Point a = line[i - 1], b = line[i];
        float d = distance(a, b);
        float at = spacing - carried;  // where the next sample falls on this segment
        while (at <= d) {
            out.push_back(lerp(a, b, at / d));
            at += spacing;
        }
        carried = d - (at - spacing);
    }
    if (distance(out.back(), line.back()) > 0.f) out.push_back(line.back());
    return out;
}

Polyline sampleByCount(const Polyline& line, int count) {
    Polyline out;
    if (line.empty() || count <= 0) return out;
    float total = length(line);
    if (count == 1 || total <= 0.f) return Polyline(count, line.front());
    out.reserve(count);
    out.push_back(line.front());
    float step = total / (count - 1);
    size_t seg = 1;
    float segStart = 0.f;  // distance from the line's start to line[seg - 1]
    for (int k = 1; k < count - 1; ++k) {
        float target = step * k;
        float d = distance(line[seg - 1], line[seg]);
        while (segStart + d < target && seg + 1 < line.size()) {
            segStart += d;
            ++seg;
            d = distance(line[seg - 1], line[seg]);
        }
        float t = d > 0.f ? std::min(1.f, (target - segStart) / d) : 1.f;
        out.push_back(lerp(line[seg - 1], line[seg], t));
    }
    out.push_back(line.back());
    return out;
}

// ---- ideal strokes ----

SampledIdealStroke* SampledIdealStroke::retain() {
    refs.fetch_add(1);
    return this;
}

void SampledIdealStroke::release() {
    if (refs.fetch_sub(1) == 1) delete this;
}

IdealStroke::~IdealStroke() {
    if (sampled) sampled->release();
}

namespace {

// Tokens of SVG path data: command letters and numbers, separated by spaces, commas or signs.
class PathDataScanner {
public:
    explicit PathDataScanner(const std::string& s) : s_(s) {}

    void skipSeparators() {
        while (pos_ < s_.size() && (std::isspace(static_cast<unsigned char>(s_[pos_])) || s_[pos_] == ',')) ++pos_;
    }

    bool atEnd() {
        skipSeparators();
        return pos_ >= s_.size();
    }

    bool atNumber() {
        skipSeparators();
        if (pos_ >= s_.size()) return false;
        char c = s_[pos_];
        return std::isdigit(static_cast<unsigned char>(c)) || c == '-' || c == '+' || c == '.';
    }

    char command() {
        skipSeparators();
        char c = s_[pos_];
        if (!std::isalpha(static_cast<unsigned char>(c))) fail("a command");
        ++pos_;
        return c;
    }

    float number() {
        skipSeparators();
        size_t start = pos_;
        if (pos_ < s_.size() && (s_[pos_] == '-' || s_[pos_] == '+')) ++pos_;
        size_t digits = 0;
        while (pos_ < s_.size() && std::isdigit(static_cast<unsigned char>(s_[pos_]))) ++pos_, ++digits;
        if (pos_ < s_.size() && s_[pos_] == '.') {
            ++pos_;
            while (pos_ < s_.size() && std::isdigit(static_cast<unsigned char>(s_[pos_]))) ++pos_, ++digits;
        }
        if (digits == 0) fail("a number");
        if (pos_ < s_.size() && (s_[pos_] == 'e' || s_[pos_] == 'E')) {
            size_t e = pos_ + 1;
            if (e < s_.size() && (s_[e] == '-' || s_[e] == '+')) ++e;
            if (e < s_.size() && std::isdigit(static_cast<unsigned char>(s_[e]))) {
                pos_ = e;
                while (pos_ < s_.size() && std::isdigit(static_cast<unsigned char>(s_[pos_]))) ++pos_;
            }
        }
        return std::strtof(s_.substr(start, pos_ - start).c_str(), nullptr);
    }

    [[noreturn]] void fail(const char* expected) const {
        throw std::invalid_argument(std::string("Invalid stroke path data, expected ") + expected +
                                    " at " + std::to_string(pos_) + ": " + s_);
    }

private:
    const std::string& s_;
    size_t pos_ = 0;
};

void flattenQuad(Polyline& out, Point p0, Point c, Point p1) {
    int n = std::max(1, static_cast<int>(std::ceil(distance(p0, c) + distance(c, p1))));
    for (int i = 1; i <= n; ++i) {
        float t = static_cast<float>(i) / n, u = 1.f - t;
        out.push_back({u * u * p0.x + 2 * u * t * c.x + t * t * p1.x,
                       u * u * p0.y + 2 * u * t * c.y + t * t * p1.y});
    }
}

void flattenCubic(Polyline& out, Point p0, Point c0, Point c1, Point p1) {
    int n = std::max(1, static_cast<int>(std::ceil(distance(p0, c0) + distance(c0, c1) + distance(c1, p1))));
    for (int i = 1; i <= n; ++i) {
        float t = static_cast<float>(i) / n, u = 1.f - t;
        float a = u * u * u, b = 3 * u * u * t, c = 3 * u * t * t, d = t * t * t;
        out.push_back({a * p0.x + b * c0.x + c * c1.x + d * p1.x,
                       a * p0.y + b * c0.y + c * c1.y + d * p1.y});
    }
}

}  // namespace

IdealStroke* readIdealStroke(const std::string& pathData) {
    PathDataScanner in(pathData);
    std::vector<PathCommand> commands;
    Polyline outline;
    Point cur{0.f, 0.f}, subpathStart{0.f, 0.f};
    Point lastControl{0.f, 0.f};  // the previous curve's last control point, for S and T
    char last = 0;                // the previous command, upper case
    char cmd = 0;

    while (!in.atEnd()) {
        if (!in.atNumber()) {
            cmd = in.command();
        } else if (cmd == 0) {
            in.fail("a command");
        }
        // After a moveto, further coordinate pairs are linetos.
        char next = cmd == 'M' ? 'L' : cmd == 'm' ? 'l' : cmd;
        bool rel = std::islower(static_cast<unsigned char>(cmd));
        char op = static_cast<char>(std::toupper(static_cast<unsigned char>(cmd)));
        if (commands.empty() && op != 'M') in.fail("a moveto first");
        Point base = rel ? cur : Point{0.f, 0.f};
        auto point = [&]() {
            float x = in.number();
            float y = in.number();
            return Point{base.x + x, base.y + y};
        };

        switch (op) {
        case 'M': {
            cur = subpathStart = point();
            commands.push_back({PathCommand::MoveTo, {cur.x, cur.y}});
            outline.push_back(cur);
            break;
        }
        case 'L': case 'H': case 'V': {
            Point p = cur;
            if (op == 'L') p = point();
            else if (op == 'H') p.x = base.x + in.number();
            else p.y = base.y + in.number();
            commands.push_back({PathCommand::LineTo, {p.x, p.y}});
            outline.push_back(p);
            cur = p;
            break;
        }
        case 'C': case 'S': {
            Point c0;
            if (op == 'C') {
                c0 = point();
            } else {
                c0 = (last == 'C' || last == 'S') ? Point{2 * cur.x - lastControl.x, 2 * cur.y - lastControl.y} : cur;
            }
            Point c1 = point();
            Point p = point();
            commands.push_back({PathCommand::CubicTo, {c0.x, c0.y, c1.x, c1.y, p.x, p.y}});
            flattenCubic(outline, cur, c0, c1, p);
            lastControl = c1;
            cur = p;
            break;
        }
        case 'Q': case 'T': {
            Point c;
            if (op == 'Q') {
                c = point();
            } else {
                c = (last == 'Q' || last == 'T') ? Point{2 * cur.x - lastControl.x, 2 * cur.y - lastControl.y} : cur;
            }
            Point p = point();
            commands.push_back({PathCommand::QuadTo, {c.x, c.y, p.x, p.y}});
            flattenQuad(outline, cur, c, p);
            lastControl = c;
            cur = p;
            break;
        }
        case 'Z': {
            commands.push_back({PathCommand::Close, {}});
            outline.push_back(subpathStart);
            cur = subpathStart;
            next = 0;  // a closepath takes no numbers
            break;
        }
        default:
            in.fail("a moveto, lineto, curveto or closepath command");
        }
        last = op;
        cmd = next;
    }
    if (commands.empty()) in.fail("a moveto");

    auto* stroke = new IdealStroke();
    stroke->commands = std::move(commands);
    stroke->outline = std::move(outline);
    stroke->sampled = new SampledIdealStroke();
    stroke->sampled->points = sampleBySpacing(stroke->outline, kSampleSpacing);
    return stroke;
}

// ---- user strokes ----

UserStroke::UserStroke(int index, float left, float top, float width, float height)
    : index(index), left(left), top(top), width(width), height(height) {}

void UserStroke::addPoints(const float* xs, const float* ys, int count) {
    for (int i = 0; i < count; ++i) {
        originalX.push_back(xs[i]);
        originalY.push_back(ys[i]);
        points.push_back({(xs[i] - left) * kShapeSize / width, (ys[i] - top) * kShapeSize / height});
    }
    sampled = sampleBySpacing(points, kSampleSpacing);
}

bool UserStroke::isTooShort() const {
    return length(points) < kTooShortLength;
}

}  // namespace kanji
